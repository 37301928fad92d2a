package app.di;

import appmodule.AppContextModule;
import components.Marker;
import managers.ModuleProvider;
import providers.InstanceProvider;
import registry.ProviderRegistry;
import scoping.ScopedProvider;

public final class AppComponent implements BaseAppInjector, ProviderRegistry, ModuleProvider, Marker {
    public final AppComponent self = this;
    public final AppContextModule appModule;
    public InstanceProvider networkProvider;
    public InstanceProvider preferencesProvider;
    public InstanceProvider appServiceProvider;
    public InstanceProvider databaseFactoryProvider;
    public InstanceProvider cacheProvider;
    public InstanceProvider analyticsProvider;
    public InstanceProvider trackProvider;
    public InstanceProvider sessionEventsProvider;
    public InstanceProvider clockProvider;
    public InstanceProvider repositoryProvider;
    public InstanceProvider localeProvider;
    public InstanceProvider databaseProvider;

    /**
     * Each provider wraps an AppModuleProvider whose integer id selects what it builds. The ids do
     * not follow field order (network is 1, preferences 0), so match providers by id, not by
     * position.
     */
    public AppComponent(AppContextModule appModule) {
        this.appModule = appModule;
        // ViewModelProvider casts the results of repository, preferences, locale, database and
        // analytics providers. If an id here builds a different type, those casts throw
        // ClassCastException.
        this.networkProvider = ScopedProvider.of(new AppModuleProvider(this, 1));
        this.preferencesProvider = ScopedProvider.of(new AppModuleProvider(this, 0));
        this.appServiceProvider = ScopedProvider.of(new AppModuleProvider(this, 3));
        this.databaseFactoryProvider = ScopedProvider.of(new AppModuleProvider(this, 5));
        this.cacheProvider = ScopedProvider.of(new AppModuleProvider(this, 4));
        this.analyticsProvider = ScopedProvider.of(new AppModuleProvider(this, 2));
        this.trackProvider = ScopedProvider.of(new AppModuleProvider(this, 9));
        this.sessionEventsProvider = ScopedProvider.of(new AppModuleProvider(this, 8));
        this.clockProvider = ScopedProvider.of(new AppModuleProvider(this, 7));
        this.repositoryProvider = ScopedProvider.of(new AppModuleProvider(this, 6));
        this.localeProvider = ScopedProvider.of(new AppModuleProvider(this, 10));
        this.databaseProvider = ScopedProvider.of(new AppModuleProvider(this, 11));
    }
}
