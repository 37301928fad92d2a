package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.flights.ui.FragmentComponent;
import lifecycle.ServiceScope;
import offers.PassengerCountClickListener;
import services.ServiceBinder;

/**
 * Holds only references to the app and view model components and creates no providers of its own.
 */
public final class ServiceComponent implements FragmentComponent, PassengerCountClickListener, ServiceBinder, ServiceScope, GeneratedComponent {
    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;

    public ServiceComponent(AppComponent appComponent, ViewModelComponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }
}
