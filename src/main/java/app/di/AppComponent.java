/*
 * Serves as the application-wide root of the dependency graph. The constructor wraps twelve
 * AppModuleProvider instances, with ids 0 to 11, in DoubleCheck, so each dependency is built at
 * most once and then shared. Other components read these public provider fields directly and cast
 * the untyped results; for example, ViewModelProvider reads repositoryProvider,
 * preferencesProvider and localeProvider. retainedComponentBuilder creates ActivityComponent
 * children that point back here.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import javax.inject.Provider;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import java.util.Collections;
import java.util.Set;
import dagger.internal.DoubleCheck;

public final class AppComponent implements BaseAppInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFixEntryPoint, GeneratedComponent {
    public final AppComponent self = this;
    /**
     * ViewModelProvider passes this module to ApplicationContextModule_ProvideApplicationFactory
     * to get the Application for each view model.
     */
    public final ApplicationContextModule appModule;
    /**
     * The providers are raw, so callers must cast get results; for example, ViewModelProvider
     * casts localeProvider's value to MixpanelAPI, and a wrong type fails only at that cast.
     */
    public Provider networkProvider;
    public Provider preferencesProvider;
    public Provider appServiceProvider;
    public Provider databaseFactoryProvider;
    public Provider cacheProvider;
    public Provider analyticsProvider;
    public Provider trackProvider;
    public Provider sessionEventsProvider;
    public Provider clockProvider;
    public Provider repositoryProvider;
    public Provider localeProvider;
    public Provider databaseProvider;

    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        // DoubleCheck.provider only wraps and does not call get, so no dependency is built here,
        // and the order of these assignments creates nothing.
        this.networkProvider = DoubleCheck.provider(new AppModuleProvider(this, 1));
        this.preferencesProvider = DoubleCheck.provider(new AppModuleProvider(this, 0));
        this.appServiceProvider = DoubleCheck.provider(new AppModuleProvider(this, 3));
        this.databaseFactoryProvider = DoubleCheck.provider(new AppModuleProvider(this, 5));
        this.cacheProvider = DoubleCheck.provider(new AppModuleProvider(this, 4));
        this.analyticsProvider = DoubleCheck.provider(new AppModuleProvider(this, 2));
        this.trackProvider = DoubleCheck.provider(new AppModuleProvider(this, 9));
        this.sessionEventsProvider = DoubleCheck.provider(new AppModuleProvider(this, 8));
        this.clockProvider = DoubleCheck.provider(new AppModuleProvider(this, 7));
        this.repositoryProvider = DoubleCheck.provider(new AppModuleProvider(this, 6));
        this.localeProvider = DoubleCheck.provider(new AppModuleProvider(this, 10));
        this.databaseProvider = DoubleCheck.provider(new AppModuleProvider(this, 11));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored; the builder carries no state into build.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each build makes a fresh ActivityComponent; self refers to this AppComponent,
                // not to the anonymous builder.
                return new ActivityComponent(self);
            }
        };
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns an empty set on every call, so this component supplies no value for the flag.
        return Collections.emptySet();
    }
}
