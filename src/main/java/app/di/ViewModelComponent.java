/*
 * Serves as the activity-level component, created by ActivityComponent's builder and used as the
 * injector for the listed activities. It builds ServiceComponent children for fragments. It also
 * assembles the view-model factory from the eight allowed view-model class names and a
 * ViewModelComponentBuilder that holds the app component and the retained ActivityComponent.
 */
package app.di;

import builders.ViewModelComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.galsabex.lastminuteflights.ui.main.MainActivityInjector;
import com.galsabex.lastminuteflights.ui.calendar.CalendarActivityInjector;
import com.galsabex.lastminuteflights.ui.loader.LoaderActivityInjector;
import com.galsabex.lastminuteflights.ui.loader.LoadingActivityInjector;
import com.galsabex.lastminuteflights.ui.region.RegionActivityInjector;
import com.galsabex.lastminuteflights.ui.splash.SplashActivityInjector;
import com.galsabex.lastminuteflights.ui.flightplace.FlightPlaceActivityInjector;
import com.galsabex.lastminuteflights.ui.currency.CurrencyActivityInjector;

public final class ViewModelComponent implements dagger.hilt.android.components.ActivityComponent, CalendarActivityInjector, CurrencyActivityInjector, FlightPlaceActivityInjector, LoaderActivityInjector, LoadingActivityInjector, MainActivityInjector, RegionActivityInjector, SplashActivityInjector, ActivityEntryPoint, FragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final ViewModelComponent self = this;
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ViewModelComponent(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Builds both the key set and the factory anew on each call; nothing is cached.
     */
    public final InternalFactoryFactory createViewModelFactory() {
        // A capacity of 8 matches the eight names added below.
        ArrayList arrayList = new ArrayList(8);
        arrayList.add("com.galsabex.lastminuteflights.ui.calendar.CalendarViewModel");
        arrayList.add("com.galsabex.lastminuteflights.ui.currency.CurrencyViewModel");
        arrayList.add("com.galsabex.lastminuteflights.ui.flightplace.FlightPlaceViewModel");
        arrayList.add("com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel");
        arrayList.add("com.galsabex.lastminuteflights.ui.main.MainViewModel");
        arrayList.add("com.galsabex.lastminuteflights.ui.offers.OffersViewModel");
        arrayList.add("com.galsabex.lastminuteflights.ui.region.RegionViewModel");
        arrayList.add("com.galsabex.lastminuteflights.ui.setting.SettingViewModel");
        // Picks the set type by size: 0 gives emptySet, 1 gives a singleton, and more gives an
        // unmodifiable HashSet; with eight distinct names the last branch is taken, and any
        // duplicate name would collapse into one key.
        Set keys = arrayList.isEmpty() ? Collections.emptySet() : arrayList.size() != 1 ? Collections.unmodifiableSet(new HashSet(arrayList)) : Collections.singleton(arrayList.get(0));
        ActivityComponent activityComponent = this.activityComponent;
        AppComponent appComponent = this.appComponent;
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ViewModelComponentBuilder(appComponent, activityComponent));
    }

    @Override
    public InternalFactoryFactory getHiltInternalFactoryFactory() {
        return createViewModelFactory();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // The fragment is ignored; the builder keeps no state.
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // self is the outer ViewModelComponent, since inside this anonymous builder, this
                // would mean the builder.
                return new ServiceComponent(appComponent, self);
            }
        };
    }
}
