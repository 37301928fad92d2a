/*
 * Handles a click in one of two ways chosen by type. For a currency row it copies the tapped row's
 * currency code onto the selected country, saves it, redraws the adapter and tells the
 * RegionCallback about the new and previous selection. For an ad it builds a booking URL from the
 * ad's deep link, country and cluster, opens it in a custom tab, sends an analytics event, closes
 * the dialog and records the click through the fragment's view model.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import app.user.model.AnalyticsEvent;

import com.galsabex.lastminuteflights.model.AdsData;
import com.galsabex.lastminuteflights.model.CountryModel;


import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;

import app.flights.ui.HomeFragment;

import logging.AnalyticsHolder;
import logging.AnalyticsLogger;

import prefs.AppPreferences;
import prefs.Preferences;

import region.RegionCallback;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * type 0 handles a currency row in SelectionAdapter. Any other type handles an ad dialog in
 * HomeFragment. host, item and value change meaning with type.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object host;
    public final Object item;
    public final Object value;

    public ItemClickListener(Object host, Object item, int type, Object value) {
        this.type = type;
        this.host = host;
        this.item = item;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SelectionAdapter selectionAdapter = (SelectionAdapter) this.host;
                CountryModel countryModel = (CountryModel) this.item;
                // item is the country that was selected when the row was bound and value is the
                // row's own country, so the selected country keeps its identity and only its
                // currency changes; for example, tapping a EUR row while a USD country is selected
                // saves that country with code EUR.
                CountryModel data = (CountryModel) this.value;
                Intrinsics.checkNotNullParameter(selectionAdapter, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                AppPreferences preferences = (AppPreferences) ((Preferences) selectionAdapter.source);
                // Read before the save so the callback receives the country stored before this
                // click.
                CountryModel previousCountry = preferences.getSelectedCountry();
                if (countryModel != null) {
                    countryModel.setCurrencyCode(data.getCurrencyCode());
                }
                // With no country selected at bind time nothing is saved, yet the list is still
                // redrawn and the callback gets null.
                if (countryModel != null) {
                    preferences.saveSelectedCountry(countryModel);
                }
                selectionAdapter.notifyDataSetChanged();
                ((RegionCallback) selectionAdapter.owner).onCurrencyChanged(countryModel, previousCountry);
                break;
            default:
                HomeFragment flightSearchFragment = (HomeFragment) this.host;
                AdsData adsData = (AdsData) this.item;
                Dialog alertDialog = (AlertDialog) this.value;
                Intrinsics.checkNotNullParameter(flightSearchFragment, "this$0");
                Intrinsics.checkNotNullParameter(adsData, "$ad");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                flightSearchFragment.adOpened = true;
                String localSource = "local";
                String deepLink = adsData.getDeepLink();
                if (deepLink == null) {
                    deepLink = "";
                }
                try {
                    // Percent-encodes the deep link so it travels as a single query value, e.g. a
                    // b&c becomes a+b%26c; if encoding fails the raw link is used.
                    String encoded = URLEncoder.encode(deepLink, "utf-8");
                    Intrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
                    deepLink = encoded;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                CountryModel selectedCountry = ((AppPreferences) flightSearchFragment.getPreferences()).getSelectedCountry();
                String cluster = ((AppPreferences) flightSearchFragment.getPreferences()).getCluster();
                String countryCode;
                String countryParam;
                if (selectedCountry != null && (countryCode = selectedCountry.getCountryCode()) != null) {
                    // Locale.ROOT keeps the lowercasing independent of the device language;
                    // without a selected country or code the parameter falls back to us.
                    countryParam = countryCode.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(countryParam, "toLowerCase(...)");
                } else {
                    countryParam = "us";
                }
                String url = "https://connect.travel.example/book/car?url=" + deepLink + "&countryCode=" + countryParam + "&cluster=" + cluster;
                AnalyticsLogger logger = AnalyticsHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                AnalyticsLogger.debug(args);
                // Open the ad in a Chrome custom tab
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.enableUrlBarHiding();
                CustomTabsIntent customTabsIntent = builder.build();
                try {
                    // Restricting the intent to one browser package means launchUrl throws when
                    // that package is missing; the catch then skips the analytics event.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(flightSearchFragment.requireContext(), Uri.parse(url));
                    String launchSource;
                    CountryModel eventCountry;
                    // The source label is push for a push launch, local for a local launch and
                    // otherwise the stored source name; the event's country code may be null.
                    flightSearchFragment.getViewModel().sendEvent(new AnalyticsEvent(((AppPreferences) flightSearchFragment.getPreferences()).getUserId(), "ads", Intrinsics.areEqual(launchSource = ((AppPreferences) flightSearchFragment.getPreferences()).getLaunchSource(), "push") ? "push" : !Intrinsics.areEqual(launchSource, "local") ? ((AppPreferences) flightSearchFragment.getPreferences()).getSourceName() : localSource, "flight", (eventCountry = ((AppPreferences) flightSearchFragment.getPreferences()).getSelectedCountry()) != null ? eventCountry.getCountryCode() : null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dismissing and tracking run whether or not the launch succeeded.
                alertDialog.dismiss();
                flightSearchFragment.getViewModel().trackAdClick(adsData, true, ((AppPreferences) flightSearchFragment.getPreferences()).savedFlightModel());
                break;
        }
    }
}
