/*
 * Creates any one of eight view models, chosen by the id fixed at construction. Each get call
 * builds a new view model from the Application and from singletons read out of AppComponent's
 * public providers. Ids 0 to 7 must match the assignments in ViewModelProviders, and any other id
 * throws.
 */
package app.di;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import analytics.AnalyticsTracker;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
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
import javax.inject.Provider;

public final class ViewModelProvider implements Provider {
    public final AppComponent appComponent;
    /**
     * Fixed at construction; only 0 to 7 produce a view model.
     */
    public final int id;

    public ViewModelProvider(AppComponent appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        AppComponent appComponent = this.appComponent;
        int id = this.id;
        switch (id) {
            case 0:
                // The arguments are, in order: the Application, the repository, the preferences
                // and localeProvider's value cast to MixpanelAPI; any cast fails with
                // ClassCastException if a provider returns another type.
                return new CalendarViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (MixpanelAPI) appComponent.localeProvider.get());
            case 1:
                return new CurrencyViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (MixpanelAPI) appComponent.localeProvider.get());
            case 2:
                // Beyond the shared four arguments, this one also gets databaseProvider's value
                // cast to HotelDatabase.
                return new FlightPlaceViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (MixpanelAPI) appComponent.localeProvider.get(), (HotelDatabase) appComponent.databaseProvider.get());
            case 3:
                // HomeViewModel is the only one that takes analyticsProvider's value, cast as
                // AnalyticsTracker.
                return new HomeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (MixpanelAPI) appComponent.localeProvider.get(), (AnalyticsTracker) appComponent.analyticsProvider.get());
            case 4:
                return new MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (MixpanelAPI) appComponent.localeProvider.get());
            case 5:
                return new OffersViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (MixpanelAPI) appComponent.localeProvider.get());
            case 6:
                return new RegionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (MixpanelAPI) appComponent.localeProvider.get());
            case 7:
                return new SettingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), (RetrofitRepository) appComponent.repositoryProvider.get(), (Preferences) appComponent.preferencesProvider.get(),
                        (MixpanelAPI) appComponent.localeProvider.get());
            default:
                // For example, new ViewModelProvider(component, 8).get() throws an AssertionError
                // that carries 8.
                throw new AssertionError(id);
        }
    }
}
