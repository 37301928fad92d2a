package app.di;

import builders.ViewModelComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import factories.ViewModelFactoryData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import jobs.ParcelUser;
import lifecycle.ViewModelInitializer;
import listeners.AdultCountClickListener;
import location.LocationListener;
import location.OffersListener;
import managers.HotelListener;
import parcel.ParcelHandler;
import places.PlaceListener;
import session.SessionListener;
import uiactions.UiActionListener;

/**
 * Activity-level node that lists the view models its factory can build.
 */
public final class ViewModelComponent implements AdultCountClickListener, UiActionListener, SessionListener, LocationListener, OffersListener, ParcelUser, ParcelHandler, PlaceListener, ViewModelInitializer, HotelListener, GeneratedComponent {
    public final ViewModelComponent self = this;
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ViewModelComponent(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    public final ViewModelFactoryData createViewModelFactory() {
        ArrayList arrayList = new ArrayList(8);
        arrayList.add("com.galsabex.lastminuteflights.ui.calendar.CalendarViewModel");
        arrayList.add("com.galsabex.lastminuteflights.ui.currency.CurrencyViewModel");
        arrayList.add("com.galsabex.lastminuteflights.ui.flightplace.FlightPlaceViewModel");
        arrayList.add("com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel");
        arrayList.add("com.galsabex.lastminuteflights.ui.main.MainViewModel");
        arrayList.add("com.galsabex.lastminuteflights.ui.offers.OffersViewModel");
        arrayList.add("com.galsabex.lastminuteflights.ui.region.RegionViewModel");
        arrayList.add("com.galsabex.lastminuteflights.ui.setting.SettingViewModel");
        // Picks the smallest set form for the size: empty, singleton, or an unmodifiable HashSet
        // copy. With eight names it is always the HashSet branch, and duplicate names would
        // collapse into one entry.
        Set keys = arrayList.isEmpty() ? Collections.emptySet() : arrayList.size() != 1 ? Collections.unmodifiableSet(new HashSet(arrayList)) : Collections.singleton(arrayList.get(0));
        ActivityComponent activityComponent = this.activityComponent;
        AppComponent appComponent = this.appComponent;
        // Keys are fully qualified view model class names. Each call creates a fresh builder bound
        // to this component's app and activity components.
        return new ViewModelFactoryData(14, keys, new ViewModelComponentBuilder(appComponent, activityComponent));
    }
}
