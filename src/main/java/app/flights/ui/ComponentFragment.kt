/*
 * A Hilt-style base fragment that wraps its context in a FragmentComponentManager context wrapper
 * and injects Preferences into a concrete subclass chosen by i. Attaching drives the sequence:
 * onAttach checks that any earlier wrapper belongs to the same activity, then initContextWrapper
 * builds the wrapper and injectOnce pulls Preferences from the generated component. The component
 * manager is created lazily under a lock, so generatedComponent can run from any thread. The flags
 * contextHolder, hasContext and injected make repeated attach calls harmless.
 */
package app.flights.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceComponent
import app.offers.OffersFragment
import account.AccountFragment
import prefs.Preferences
import app.offers.OffersFragmentInjector
import account.AccountFragmentInjector
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

// i selects which fragment subclass gets injected: 0 search, 1 offers, anything else account
abstract class ComponentFragment(val i: Int) : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Built once by initContextWrapper from super.getContext() and kept afterwards, so getContext
     * keeps returning the same wrapper.
     */
    var contextHolder: ContextWrapper? = null
    /**
     * Holds the FragmentGetContextFix result; when true, getContext keeps returning the wrapper
     * even after super.getContext() becomes null.
     */
    var hasContext = false
    val lock = Any()
    /**
     * Volatile so that the unlocked first check in componentManager sees a fully published
     * instance.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    /**
     * Set before the injection work, so a second attach call skips injection.
     */
    var injected = false

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        var contextWithoutActivity: Context? = contextHolder
        // With no wrapper yet there is nothing to compare against, so the check passes.
        var isContextHolderThisActivity = if (contextWithoutActivity == null) {
            true
        } else {
            // Unwraps ContextWrapper layers until it reaches an Activity or a plain context; for
            // example, a wrapper around a wrapper around the activity unwraps in two steps and
            // then matches by identity.
            while (contextWithoutActivity is ContextWrapper && contextWithoutActivity !is Activity) {
                contextWithoutActivity = contextWithoutActivity.baseContext
            }
            contextWithoutActivity === activity
        }
        Preconditions.checkState(
            isContextHolderThisActivity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )

        initContextWrapper()
        injectOnce()
    }

    /**
     * Both overloads call initContextWrapper and injectOnce, and their own guards turn repeated
     * calls into no-ops.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectOnce()
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val defaultInflater = super.onGetLayoutInflater(bundle)
        // Inflated views receive a context tied to this fragment's component manager.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this))
    }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Double-checked locking: the outer check avoids locking once the manager exists, and the
     * inner check stops two threads from both creating one.
     */
    final fun componentManager(): FragmentComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    fun createComponentManager(): FragmentComponentManager = FragmentComponentManager(this)

    final override fun getContext(): Context? {
        // Returns null only when the fragment has no base context and the fix flag is false;
        // otherwise it makes sure the wrapper exists and returns it.
        val activityContext = if (super.getContext() == null && !hasContext) {
            null
        } else {
            initContextWrapper()
            contextHolder
        }
        return activityContext
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun initContextWrapper() {
        if (contextHolder == null) {
            contextHolder = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The cast chosen by i must match the real subclass; otherwise the cast throws
     * ClassCastException. The component must also implement both its injector type and
     * ServiceComponent.
     */
    fun injectOnce() {
        when (i) {
            0 -> {
                if (!injected) {
                    injected = true
                    val injector = generatedComponent() as HomeFragmentInjector
                    val fragment = this as HomeFragment
                    val appComponent = (injector as ServiceComponent).appComponent
                    fragment.preferences = appComponent.preferencesProvider.get() as Preferences
                }
            }
            1 -> {
                if (!injected) {
                    injected = true
                    val injector = generatedComponent() as OffersFragmentInjector
                    (this as OffersFragment).preferences =
                        (injector as ServiceComponent).appComponent.preferencesProvider.get() as Preferences
                }
            }
            else -> {
                if (!injected) {
                    injected = true
                    val injector = generatedComponent() as AccountFragmentInjector
                    (this as AccountFragment).preferences =
                        (injector as ServiceComponent).appComponent.preferencesProvider.get() as Preferences
                }
            }
        }
    }
}
