package region;

import com.galsabex.lastminuteflights.model.AdsData;
import com.galsabex.lastminuteflights.model.CompareToItemsItem;
import com.galsabex.lastminuteflights.model.CountryModel;

/**
 * What the lists of the region, currency and offers screens report to their screen: the adapters'
 * owner (SelectionAdapter, CompareAdapter) is one of these.
 */
public interface RegionCallback {
    /** A currency row was picked: the stored country as saved now, and as it was before. */
    void onCurrencyChanged(CountryModel country, CountryModel previousCountry);

    void onCountrySelected(CountryModel country);

    void onAdClicked(AdsData ad);

    void onCompareItemClicked(CompareToItemsItem item);
}
