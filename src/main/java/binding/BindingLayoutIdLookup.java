/*
 * A static table, filled once when the class loads, that the binding mapper reads to turn a view's
 * layout tag into its layout resource id.
 */
package binding;

import com.galsabex.lastminuteflights.R;

import java.util.HashMap;

/**
 * Layout tag ("layout/<name>_0") to layout id, for DataBinderMapperImpl.getLayoutId.
 */
public class BindingLayoutIdLookup {
  /**
   * With a capacity of 21, HashMap allocates 32 buckets with a resize threshold of 24, so the 21
   * entries below fit without a resize.
   */
  public static final HashMap<String, Integer> keys = new HashMap<String, Integer>(21);

  static {
    // The keys must match the tags exactly; get returns null for any tag that is not listed.
    keys.put("layout/activity_about_0", R.layout.activity_about);
    keys.put("layout/activity_calendar_0", R.layout.activity_calendar);
    keys.put("layout/activity_currency_0", R.layout.activity_currency);
    keys.put("layout/activity_flight_place_0", R.layout.activity_flight_place);
    keys.put("layout/activity_loader_0", R.layout.activity_loader);
    keys.put("layout/activity_loading_0", R.layout.activity_loading);
    keys.put("layout/activity_main_0", R.layout.activity_main);
    keys.put("layout/activity_region_0", R.layout.activity_region);
    keys.put("layout/ad_layout_0", R.layout.ad_layout);
    keys.put("layout/adsitem_0", R.layout.adsitem);
    keys.put("layout/bottomsheet_force_update_0", R.layout.bottomsheet_force_update);
    keys.put("layout/calendar_day_layout_0", R.layout.calendar_day_layout);
    keys.put("layout/calendar_header_layout_0", R.layout.calendar_header_layout);
    keys.put("layout/cash_item_0", R.layout.cash_item);
    keys.put("layout/childageitem_0", R.layout.childageitem);
    keys.put("layout/compareitem_0", R.layout.compareitem);
    keys.put("layout/flight_loc_item_0", R.layout.flight_loc_item);
    keys.put("layout/fragment_home_0", R.layout.fragment_home);
    keys.put("layout/fragment_setting_0", R.layout.fragment_setting);
    keys.put("layout/offer_layout_0", R.layout.offer_layout);
    // region_item is the last of the 21 entries, one for each layout that has a binding.
    keys.put("layout/region_item_0", R.layout.region_item);
  }
}
