/*
 * Routes the application context, resources and configuration changes through LocaleUtils, and
 * obtains the AppComponent through an ApplicationComponentManager. attachBaseContext runs first,
 * storing the default locale and attaching a localized base context. onCreate then, once only,
 * takes the Preferences singleton from the component and stores it in BaseApp before
 * Application.onCreate runs.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import com.galsabex.lastminuteflights.base.BaseApp;

import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.internal.Intrinsics;
import locale.LocaleHelper;
import localization.LocaleUtils;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import prefs.Preferences;

import java.util.Locale;

/**
 * Application base that wraps contexts and resources with the stored locale and injects preferences on first create.
 */
public abstract class ComponentApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Set on the first onCreate, so injection happens at most once per instance.
     */
    public boolean initialized = false;
    /**
     * generatedComponent always delegates to this holder.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(() -> new AppComponent(new ApplicationContextModule(this)));
    public final LocaleHelper localeHelper = new LocaleHelper();

    public final Context getLocalizedContext() {
        // super is required here, because this class overrides getApplicationContext to call this
        // method, and calling that override would recurse without end.
        Context applicationContext = super.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "super.getApplicationContext()");
        this.localeHelper.getClass();
        return LocaleUtils.localizedContext(applicationContext);
    }

    public final Resources getLocalizedResources() {
        // super.getResources avoids re-entering the getResources override below, which delegates
        // here.
        Resources baseResources = super.getResources();
        Intrinsics.checkNotNullExpressionValue(baseResources, "super.getResources()");
        this.localeHelper.getClass();
        return LocaleUtils.localizedResources(this, baseResources);
    }

    public final void handleLocaleChange(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        // The framework handling runs first; the localized context returned next is not used here,
        // so only that call's side effects count.
        super.onConfigurationChanged(configuration);
        this.localeHelper.getClass();
        LocaleUtils.localizedContext(this);
    }

    @Override
    public void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            // Assumes generatedComponent returns an AppComponent and that this instance is a BaseApp.
            // Any other type fails with ClassCastException.
            BaseAppInjector injector = (BaseAppInjector) generatedComponent();
            ((BaseApp) this).preferences = (Preferences) ((AppComponent) injector).preferencesProvider.get();
        }
        // Preferences are assigned before Application.onCreate is reached.
        super.onCreate();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        handleLocaleChange(configuration);
    }

    @Override
    public final Context getApplicationContext() {
        return getLocalizedContext();
    }

    @Override
    public final Resources getResources() {
        return getLocalizedResources();
    }

    @Override
    public final void attachBaseContext(Context context) {
        // attachBaseContext runs before onCreate, so the stored language and the localized base
        // exist before injection.
        applyLocaleContext(context);
    }

    public final void applyLocaleContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        this.localeHelper.getClass();
        String localeStr = locale.toString();
        Intrinsics.checkNotNullExpressionValue(localeStr, "locale.toString()");
        // Stores the current default locale string, such as "en_US", on every attach, in private
        // mode.
        context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit().putString("key_default_language", localeStr).apply();
        // The localized context becomes the base, so later calls that go to super read from it.
        super.attachBaseContext(LocaleUtils.localizedContext(context));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }
}
