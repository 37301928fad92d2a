/*
 * Maps eight fully qualified view-model class names to factories that build a view model on
 * demand. The constructor creates one ViewModelProvider for each id from 0 to 7. The map keys
 * match the names that ViewModelComponent lists as allowed.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelProviders implements dagger.hilt.android.components.ViewModelComponent, ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Built once in the constructor; each provider still creates a new view model on every get.
     */
    public ViewModelProvider calendarProvider;
    public ViewModelProvider currencyProvider;
    public ViewModelProvider flightPlaceProvider;
    public ViewModelProvider homeProvider;
    public ViewModelProvider mainProvider;
    public ViewModelProvider offersProvider;
    public ViewModelProvider regionProvider;
    public ViewModelProvider settingProvider;

    public ViewModelProviders(AppComponent appComponent, ActivityComponent activityComponent) {
        this.calendarProvider = new ViewModelProvider(appComponent, 0);
        this.currencyProvider = new ViewModelProvider(appComponent, 1);
        this.flightPlaceProvider = new ViewModelProvider(appComponent, 2);
        this.homeProvider = new ViewModelProvider(appComponent, 3);
        this.mainProvider = new ViewModelProvider(appComponent, 4);
        this.offersProvider = new ViewModelProvider(appComponent, 5);
        this.regionProvider = new ViewModelProvider(appComponent, 6);
        this.settingProvider = new ViewModelProvider(appComponent, 7);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // Both arrays must stay index-aligned: index 3 pairs homeProvider with
        // "homefragment.HomeViewModel", giving the key
        // "com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel".
        ViewModelProvider[] providers = {calendarProvider, currencyProvider, flightPlaceProvider, homeProvider, mainProvider, offersProvider, regionProvider, settingProvider};
        String[] packages = {"calendar.CalendarViewModel", "currency.CurrencyViewModel", "flightplace.FlightPlaceViewModel", "homefragment.HomeViewModel", "main.MainViewModel", "offers.OffersViewModel", "region.RegionViewModel", "setting.SettingViewModel"};
        for (int i = 0; i < providers.length; i++) {
            // A per-iteration local lets the lambda capture an effectively final value, which the
            // changing i is not.
            ViewModelProvider provider = providers[i];
            map.put("com.galsabex.lastminuteflights.ui." + packages[i], () -> (ViewModel) provider.get());
        }
        // A new mutable map is returned on every call.
        return map;
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        // Always an empty map, so no assisted view-model factories are supplied.
        return Collections.emptyMap();
    }
}
