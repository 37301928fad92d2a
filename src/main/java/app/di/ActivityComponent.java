package app.di;

import components.Marker;
import managers.ActivityScope;
import managers.InjectorHolder;
import providers.InstanceProvider;
import scopes.ScopeProvider;
import scoping.ScopedProvider;

public final class ActivityComponent implements ScopeProvider, ActivityScope, InjectorHolder, Marker {
    public final ActivityComponent self = this;
    public final AppComponent appComponent;
    public InstanceProvider providerFactory;

    public ActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // ProviderFactory builds a new instance per call, so the ScopedProvider wrapper governs
        // reuse within this component.
        this.providerFactory = ScopedProvider.of(new ProviderFactory());
    }
}
