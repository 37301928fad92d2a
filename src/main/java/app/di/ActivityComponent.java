package app.di;

import dagger.hilt.internal.GeneratedComponent;
import managers.ActivityScope;
import managers.InjectorHolder;
import javax.inject.Provider;
import scopes.ScopeProvider;
import dagger.internal.DoubleCheck;

public final class ActivityComponent implements ScopeProvider, ActivityScope, InjectorHolder, GeneratedComponent {
    public final ActivityComponent self = this;
    public final AppComponent appComponent;
    public Provider providerFactory;

    public ActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // ProviderFactory builds a new instance per call, so the ScopedProvider wrapper governs
        // reuse within this component.
        this.providerFactory = DoubleCheck.provider(new ProviderFactory());
    }
}
