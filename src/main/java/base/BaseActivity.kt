/*
 * Base for the app's activities. It wraps the context in the localized one and creates a Hilt
 * activity component lazily. Before super.onCreate, it injects Preferences by hand: injectOnce
 * reads the value from the app component and assigns it into the subclass that n names.
 */
package base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.galsabex.lastminuteflights.ui.calendar.CalendarActivity
import com.galsabex.lastminuteflights.ui.currency.CurrencyActivity
import com.galsabex.lastminuteflights.ui.loader.LoaderActivity
import com.galsabex.lastminuteflights.ui.loader.LoadingActivity
import com.galsabex.lastminuteflights.ui.main.MainActivity
import com.galsabex.lastminuteflights.ui.region.RegionActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.di.ViewModelComponent
import com.galsabex.lastminuteflights.ui.main.MainActivityInjector
import com.galsabex.lastminuteflights.ui.calendar.CalendarActivityInjector
import localization.LocaleUtils
import com.galsabex.lastminuteflights.ui.loader.LoaderActivityInjector
import com.galsabex.lastminuteflights.ui.loader.LoadingActivityInjector
import com.galsabex.lastminuteflights.ui.region.RegionActivityInjector
import prefs.Preferences
import com.galsabex.lastminuteflights.ui.currency.CurrencyActivityInjector

// n selects the activity whose fields get injected: 0 calendar, 1 currency, 2 flight place,
// 3 loader, 4 loading, 5 main, 6 region, 7 splash
open class BaseActivity(val n: Int = 0) : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Lazy, so the component is built on first use, once the activity is attached and can reach
     * the application.
     */
    val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * Guards injectOnce so that later calls do nothing.
     */
    var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so every resource the activity loads goes
        // through the localized context.
        super.attachBaseContext(LocaleUtils.localizedContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate so the fields are already set when fragments restored by
        // super.onCreate read them.
        injectOnce()
        super.onCreate(savedInstanceState)
    }

    /**
     * View models requested from this activity go through Hilt's factory, which falls back to the
     * default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Casts the activity component to the injector of the activity that n names and sets that
     * activity's @Inject fields from the app component.
     */
    fun injectOnce() {
        if (injected) return
        // The flag is set before any work, so a second call returns at once.
        injected = true
        val component = generatedComponent()
        // Throws ClassCastException if the generated component is not a ViewModelComponent.
        val preferences = (component as ViewModelComponent).appComponent.preferencesProvider.get() as Preferences
        // n values 2 and 7 match no branch, so those activities get nothing here. For n 0 (the
        // default), as? skips an activity that is not CalendarActivity; the other branches cast
        // hard and throw on a mismatch.
        when (n) {
            0 -> (component as CalendarActivityInjector).let { (this as? CalendarActivity)?.preferences = preferences }
            1 -> (component as CurrencyActivityInjector).let { (this as CurrencyActivity).preferences = preferences }
            3 -> (component as LoaderActivityInjector).let { (this as LoaderActivity).preferences = preferences }
            4 -> (component as LoadingActivityInjector).let { (this as LoadingActivity).preferences = preferences }
            5 -> (component as MainActivityInjector).let { (this as MainActivity).preferences = preferences }
            6 -> (component as RegionActivityInjector).let { (this as RegionActivity).preferences = preferences }
        }
    }

    /** The splash's way on once sign-in has completed: to MainActivity, and the splash closes. */
    fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the splash from the back stack, so pressing back in MainActivity does not
        // return to it.
        finish()
    }
}
