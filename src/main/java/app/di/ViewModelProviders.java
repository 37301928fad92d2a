package app.di;

import dagger.hilt.internal.GeneratedComponent;
import lifecycle.ViewModelScope;

/**
 * Holds one provider per view model, and each id must match its case in ViewModelProvider.get.
 */
public final class ViewModelProviders implements ViewModelScope, GeneratedComponent {
    public ViewModelProvider calendarProvider;
    public ViewModelProvider currencyProvider;
    public ViewModelProvider flightPlaceProvider;
    public ViewModelProvider homeProvider;
    public ViewModelProvider mainProvider;
    public ViewModelProvider offersProvider;
    public ViewModelProvider regionProvider;
    public ViewModelProvider settingProvider;

    public ViewModelProviders(AppComponent appComponent, ActivityComponent activityComponent) {
        // Ids 0 to 7 follow the alphabetical order of the class names, the same order as the key
        // list in ViewModelComponent.
        this.calendarProvider = new ViewModelProvider(appComponent, 0);
        this.currencyProvider = new ViewModelProvider(appComponent, 1);
        this.flightPlaceProvider = new ViewModelProvider(appComponent, 2);
        this.homeProvider = new ViewModelProvider(appComponent, 3);
        this.mainProvider = new ViewModelProvider(appComponent, 4);
        this.offersProvider = new ViewModelProvider(appComponent, 5);
        this.regionProvider = new ViewModelProvider(appComponent, 6);
        this.settingProvider = new ViewModelProvider(appComponent, 7);
    }
}
