/*
 * Acts as a fragment-level component built by ViewModelComponent's fragment builder. It keeps the
 * app component and its parent activity component and hands view-model factory requests to that
 * parent, so fragments get the same view-model keys as their activity.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.flights.ui.HomeFragmentInjector;
import app.offers.OffersFragmentInjector;
import account.AccountFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;

public final class ServiceComponent implements FragmentComponent, HomeFragmentInjector, OffersFragmentInjector, AccountFragmentInjector, FragmentEntryPoint, GeneratedComponent {
    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;

    public ServiceComponent(AppComponent appComponent, ViewModelComponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new factory is built on every call, because the parent does not cache it.
        return viewModelComponent.createViewModelFactory();
    }
}
