package app.di;

import lifecycle.RetainedState;
import providers.InstanceProvider;

public final class ProviderFactory implements InstanceProvider {
    @Override // providers.InstanceProvider
    public final Object get() {
        // Returns a new RetainedState on every call. Reuse depends on the wrapper around this
        // factory.
        return new RetainedState();
    }
}
