package app.di;

import analytics.AnalyticsSession;
import api.ApiProvider;
import appcontext.ApplicationFactory;
import com.galsabex.lastminuteflights.db.HotelDatabase;
import com.galsabex.lastminuteflights.network.RetrofitRepository;
import com.galsabex.lastminuteflights.ui.calendar.CalendarViewModel;
import com.galsabex.lastminuteflights.ui.currency.CurrencyViewModel;
import com.galsabex.lastminuteflights.ui.flightplace.FlightPlaceViewModel;
import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel;
import com.galsabex.lastminuteflights.ui.main.MainViewModel;
import com.galsabex.lastminuteflights.ui.offers.OffersViewModel;
import com.galsabex.lastminuteflights.ui.region.RegionViewModel;
import com.galsabex.lastminuteflights.ui.setting.SettingViewModel;
import prefs.Preferences;
import providers.InstanceProvider;

/**
 * Builds one view model per get() call, chosen by an id from 0 to 7 that matches the order in
 * ViewModelProviders.
 */
public final class ViewModelProvider implements InstanceProvider {
    public final AppComponent appComponent;
    public final int id;

    public ViewModelProvider(AppComponent appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
    }

    @Override // providers.InstanceProvider
    public final Object get() {
        AppComponent appComponent = this.appComponent;
        int id = this.id;
        // Every case receives the application from appModule plus the repository, preferences and
        // localeProvider results. These casts depend on AppComponent's provider ids.
        switch (id) {
            case 0:
                return new CalendarViewModel(ApplicationFactory.provide(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (AnalyticsSession) appComponent.localeProvider.get());
            case 1:
                return new CurrencyViewModel(ApplicationFactory.provide(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (AnalyticsSession) appComponent.localeProvider.get());
            case 2:
                // FlightPlaceViewModel is the only one that also takes the database from
                // databaseProvider.
                return new FlightPlaceViewModel(ApplicationFactory.provide(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (AnalyticsSession) appComponent.localeProvider.get(), (HotelDatabase) appComponent.databaseProvider.get());
            case 3:
                // HomeViewModel is the only one that takes analyticsProvider's value, cast as
                // ApiProvider.
                return new HomeViewModel(ApplicationFactory.provide(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (AnalyticsSession) appComponent.localeProvider.get(), (ApiProvider) appComponent.analyticsProvider.get());
            case 4:
                return new MainViewModel(ApplicationFactory.provide(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (AnalyticsSession) appComponent.localeProvider.get());
            case 5:
                return new OffersViewModel(ApplicationFactory.provide(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (AnalyticsSession) appComponent.localeProvider.get());
            case 6:
                return new RegionViewModel(ApplicationFactory.provide(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (AnalyticsSession) appComponent.localeProvider.get());
            case 7:
                return new SettingViewModel(ApplicationFactory.provide(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (AnalyticsSession) appComponent.localeProvider.get());
            default:
                // An id outside 0 to 7 means a wiring mismatch and throws AssertionError carrying
                // that id.
                throw new AssertionError(id);
        }
    }
}
