/*
 * Turns Android layout resource ids into data binding objects for this app's layouts. A static
 * table maps each R.layout id to a private index from 1 to 21. getDataBinder looks up that index,
 * checks that the root view's tag equals the expected "layout/<name>_0" string, and builds the
 * binding class paired with that layout. A layout missing from the table gives null instead of an
 * error. collectDependencies supplies the androidx base adapters mapper. convertBrIdToString and
 * getLayoutId resolve ids through the BindingBrIdLookup and BindingLayoutIdLookup tables.
 */
package com.galsabex.lastminuteflights;

import util.MessageBuilder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingBrIdLookup;
import binding.BindingLayoutIdLookup;

import app.databinding.ImageGridBindingImpl;
import app.databinding.CalendarFragmentBindingImpl;
import app.databinding.CurrencyListBindingImpl;
import app.databinding.ActivityFlightPlaceBinding;
import app.databinding.SplashBindingImpl;
import app.databinding.OfferItemBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.RegionFragmentBindingImpl;
import app.databinding.CardOfferBindingImpl;
import app.databinding.TwoTextBindingImpl;
import app.databinding.BottomSheetForceUpdateBinding;
import app.databinding.CalendarDayLayoutBinding;
import app.databinding.CalendarHeaderLayoutBinding;
import app.databinding.ImageTwoTextBindingImpl;
import app.databinding.ChildAgeSpinnerBindingImpl;
import app.databinding.ImageTextViewBindingImpl;
import app.databinding.FlightLocBindingImpl;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.SettingFragmentBindingImpl;
import app.databinding.OffersFragmentBindingImpl;
import app.databinding.ImageTextBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 in
   * getDataBinder means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCALENDAR = 2;

  private static final int LAYOUT_ACTIVITYCURRENCY = 3;

  private static final int LAYOUT_ACTIVITYFLIGHTPLACE = 4;

  private static final int LAYOUT_ACTIVITYLOADER = 5;

  private static final int LAYOUT_ACTIVITYLOADING = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYREGION = 8;

  private static final int LAYOUT_ADLAYOUT = 9;

  private static final int LAYOUT_ADSITEM = 10;

  private static final int LAYOUT_BOTTOMSHEETFORCEUPDATE = 11;

  private static final int LAYOUT_CALENDARDAYLAYOUT = 12;

  private static final int LAYOUT_CALENDARHEADERLAYOUT = 13;

  private static final int LAYOUT_CASHITEM = 14;

  private static final int LAYOUT_CHILDAGEITEM = 15;

  private static final int LAYOUT_COMPAREITEM = 16;

  private static final int LAYOUT_FLIGHTLOCITEM = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTSETTING = 19;

  private static final int LAYOUT_OFFERLAYOUT = 20;

  private static final int LAYOUT_REGIONITEM = 21;

  /**
   * The initial capacity of 21 matches the number of puts in the static block below; keys are
   * R.layout resource ids, values are the private indices above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // The table is filled once, at class load. A new layout needs a constant, a put here and a
    // case in getDataBinder; without the put it gets null, and without the case its tagged view
    // also falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_currency, LAYOUT_ACTIVITYCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flight_place, LAYOUT_ACTIVITYFLIGHTPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loader, LAYOUT_ACTIVITYLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region, LAYOUT_ACTIVITYREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_layout, LAYOUT_ADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adsitem, LAYOUT_ADSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_force_update, LAYOUT_BOTTOMSHEETFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_day_layout, LAYOUT_CALENDARDAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_header_layout, LAYOUT_CALENDARHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_item, LAYOUT_CASHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.childageitem, LAYOUT_CHILDAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compareitem, LAYOUT_COMPAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flight_loc_item, LAYOUT_FLIGHTLOCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_layout, LAYOUT_OFFERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.region_item, LAYOUT_REGIONITEM);
  }

  /**
   * Every case inside the switch either returns a new binding or throws, so null comes back only
   * for a layout id absent from the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main gives 7 and reaches the LAYOUT_ACTIVITYMAIN case; an
    // unknown id gives 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a root view without a tag fails loudly here rather than yielding null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; any other tag throws IllegalArgumentException
      // with the received value appended by MessageBuilder.concat.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal's equals is called with the tag, so a non-String tag simply fails the
          // comparison and leads to the exception. A root tagged "layout/activity_about_0" yields
          // an ImageGridBindingImpl.
          if ("layout/activity_about_0".equals(tag)) {
            return new ImageGridBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for activity_about is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new CalendarFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for activity_calendar is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCURRENCY: {
          if ("layout/activity_currency_0".equals(tag)) {
            return new CurrencyListBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for activity_currency is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFLIGHTPLACE: {
          if ("layout/activity_flight_place_0".equals(tag)) {
            return new ActivityFlightPlaceBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for activity_flight_place is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOADER: {
          if ("layout/activity_loader_0".equals(tag)) {
            return new SplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for activity_loader is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new OfferItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for activity_loading is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREGION: {
          if ("layout/activity_region_0".equals(tag)) {
            return new RegionFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for activity_region is invalid. Received: ", tag));
        }
        case  LAYOUT_ADLAYOUT: {
          if ("layout/ad_layout_0".equals(tag)) {
            return new CardOfferBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for ad_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ADSITEM: {
          if ("layout/adsitem_0".equals(tag)) {
            return new TwoTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for adsitem is invalid. Received: ", tag));
        }
        case  LAYOUT_BOTTOMSHEETFORCEUPDATE: {
          if ("layout/bottomsheet_force_update_0".equals(tag)) {
            // The pairing is fixed per case: a bottomsheet_force_update view with the right tag
            // always yields a BottomSheetForceUpdateBinding built from the same view and
            // component.
            return new BottomSheetForceUpdateBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for bottomsheet_force_update is invalid. Received: ", tag));
        }
        case  LAYOUT_CALENDARDAYLAYOUT: {
          if ("layout/calendar_day_layout_0".equals(tag)) {
            return new CalendarDayLayoutBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for calendar_day_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_CALENDARHEADERLAYOUT: {
          if ("layout/calendar_header_layout_0".equals(tag)) {
            return new CalendarHeaderLayoutBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for calendar_header_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHITEM: {
          if ("layout/cash_item_0".equals(tag)) {
            return new ImageTwoTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for cash_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CHILDAGEITEM: {
          if ("layout/childageitem_0".equals(tag)) {
            return new ChildAgeSpinnerBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for childageitem is invalid. Received: ", tag));
        }
        case  LAYOUT_COMPAREITEM: {
          if ("layout/compareitem_0".equals(tag)) {
            return new ImageTextViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for compareitem is invalid. Received: ", tag));
        }
        case  LAYOUT_FLIGHTLOCITEM: {
          if ("layout/flight_loc_item_0".equals(tag)) {
            return new FlightLocBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for flight_loc_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for fragment_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_OFFERLAYOUT: {
          if ("layout/offer_layout_0".equals(tag)) {
            return new OffersFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for offer_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_REGIONITEM: {
          if ("layout/region_item_0".equals(tag)) {
            // The last entry, index 21, follows the same tag check as every other case.
            return new ImageTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.concat("The tag for region_item is invalid. Received: ", tag));
        }
      }
    }
    // Also the result when the view's tag would have been wrong, since that path is reached only
    // if the lookup produced 0.
    return null;
  }

  /**
   * A null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws; otherwise
      // the method returns null, because no case here builds a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh androidx base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Casts whatever BindingBrIdLookup.keys stores under localId to String.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return (String) BindingBrIdLookup.keys.get(localId);
  }

  /**
   * Maps a tag string back to a layout id. A null tag and a tag absent from
   * BindingLayoutIdLookup.keys both give 0, the same "unknown" value used by the index table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) BindingLayoutIdLookup.keys.get(tag);
    // The null check guards the unboxing of a missing entry.
    return tmpVal == null ? 0 : tmpVal;
  }
}
