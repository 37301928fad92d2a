/*
 * Drives a RecyclerView in one of four modes fixed at construction by viewType: 0 lists
 * currencies, 1 ads, 2 regions, and any other value, as set by the Context constructor, child-age
 * spinners. Each mode picks its own layout in onCreateViewHolder and binding in onBindViewHolder,
 * while setItems and getItemCount share one items list. Currency and region modes read the
 * selected country from the preferences in source to mark the checked row, and pass clicks to
 * listeners; the currency listener saves the choice and calls the owner back. In child-age mode
 * source holds the age labels every spinner offers.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RegionItemBinding;
import app.databinding.ImageTwoTextBinding;
import app.databinding.SpinnerTextBinding;
import app.databinding.TwoTextBinding;

import app.flights.ui.SpinnerItemSelectedListener;
import app.flights.ui.ViewHolder;

import app.listeners.ClickHandler;

import app.offers.ItemViewHolder;

import com.galsabex.lastminuteflights.R;
import com.galsabex.lastminuteflights.model.AdsData;
import com.galsabex.lastminuteflights.model.CountryModel;

import logging.AnalyticsHolder;
import logging.AnalyticsLogger;

import prefs.AppPreferences;
import prefs.Preferences;


import region.RegionCallback;
import region.RegionViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Chosen once per instance; onCreateViewHolder, onBindViewHolder and getItemCount switch on it
     * rather than on the RecyclerView view type.
     */
    public final int viewType;
    /**
     * A Context in child-age mode, used for strings and spinner adapters; a RegionCallback in the
     * other modes.
     */
    public final Object owner;
    /**
     * Rows of the current mode: CountryModel for currency and region, AdsData for ads, age label
     * strings for child ages.
     */
    public final ArrayList items;
    /**
     * Age label list in child-age mode; otherwise the Preferences, which binding casts to
     * AppPreferences.
     */
    public final Object source;

    /**
     * The Context constructor always builds child-age mode (viewType 3) and starts with no
     * children.
     */
    public SelectionAdapter(Context context) {
        this.viewType = 3;
        this.owner = context;
        this.items = new ArrayList();
        this.source = new ArrayList();
        // Labels join the number and the years string with a space, giving 14 entries for ages 2
        // through 15; binding later matches stored ages against these exact strings.
        String string = context.getString(R.string.years);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Age options from 2 to 15 years
        for (int age = 2; age < 16; age++) {
            ((ArrayList) this.source).add(age + " " + string);
        }
    }

    /**
     * Context mode: the ages chosen in the child-age spinners, one per child.
     */
    public final ArrayList<String> getChildAges() {
        // Returns the adapter's own list rather than a copy, so later setItems calls change what
        // the caller sees.
        return (ArrayList<String>) this.items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Every mode counts the same items list.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a recycled holder is only
        // reused at the same position; onCreateViewHolder ignores the value and picks the layout
        // from viewType.
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                CashViewHolder cashViewHolder = (CashViewHolder) holder;
                Object cashItem = this.items.get(position);
                // checkNotNullExpressionValue throws if the list holds null at this position.
                Intrinsics.checkNotNullExpressionValue(cashItem, "get(...)");
                CountryModel countryModel = (CountryModel) cashItem;
                // Read on every bind, so rows redrawn after a preference change show the new
                // choice.
                CountryModel selectedCountry = ((AppPreferences) ((Preferences) this.source)).getSelectedCountry();
                ImageTwoTextBinding imageTwoTextBinding = cashViewHolder.binding;
                // A row is checked when its currency code equals the selected country's; areEqual
                // treats two null codes as equal.
                if (selectedCountry == null || !Intrinsics.areEqual(selectedCountry.getCurrencyCode(), countryModel.getCurrencyCode())) {
                    imageTwoTextBinding.image.setImageResource(R.drawable.unchecked_icon);
                } else {
                    imageTwoTextBinding.image.setImageResource(R.drawable.checked_icon);
                }
                TextView textView = imageTwoTextBinding.subtitle;
                String currency = countryModel.getCurrency();
                if (currency == null) {
                    currency = "";
                }
                textView.setText(currency);
                StringBuilder sb = new StringBuilder("(");
                String currencyCode = countryModel.getCurrencyCode();
                // The title shows the code in parentheses, e.g. EUR gives (EUR) and a null code
                // gives ().
                String codeText = sb.append(currencyCode != null ? currencyCode : "").append(')').toString();
                imageTwoTextBinding.title.setText(codeText);
                // The listener captures the selection as of this bind along with the row's
                // country.
                cashViewHolder.itemView.setOnClickListener(new ItemClickListener(this, selectedCountry, 0, countryModel));
                break;
            case 1:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                Object adItem = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(adItem, "get(...)");
                AdsData adsData = (AdsData) adItem;
                TwoTextBinding twoTextBinding = itemViewHolder.binding;
                twoTextBinding.titleText.setText(adsData.getHeadline());
                twoTextBinding.subtitleText.setText(adsData.getDescription());
                // Ad rows hand clicks to ClickHandler with mode 5 and the bound ad; region rows
                // below use mode 7 with the region.
                itemViewHolder.itemView.setOnClickListener(new ClickHandler(5, this, adsData));
                break;
            case 2:
                RegionViewHolder regionViewHolder = (RegionViewHolder) holder;
                Object regionItem = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(regionItem, "get(...)");
                CountryModel regionModel = (CountryModel) regionItem;
                CountryModel selectedRegion = ((AppPreferences) ((Preferences) this.source)).getSelectedCountry();
                RegionItemBinding regionItemBinding = regionViewHolder.binding;
                // Codes are compared after lowercasing with Locale.ROOT, so US and us match; two
                // null codes also match, and no selection leaves the row unchecked.
                if (selectedRegion != null) {
                    String selectedCode = selectedRegion.getCountryCode();
                    String itemCodeLower = null;
                    String selectedCodeLower;
                    if (selectedCode != null) {
                        selectedCodeLower = selectedCode.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(selectedCodeLower, "toLowerCase(...)");
                    } else {
                        selectedCodeLower = null;
                    }
                    String itemCode = regionModel.getCountryCode();
                    if (itemCode != null) {
                        itemCodeLower = itemCode.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(itemCodeLower, "toLowerCase(...)");
                    }
                    if (Intrinsics.areEqual(selectedCodeLower, itemCodeLower)) {
                        regionItemBinding.icon.setImageResource(R.drawable.checked_icon);
                    } else {
                        regionItemBinding.icon.setImageResource(R.drawable.unchecked_icon);
                    }
                } else {
                    regionItemBinding.icon.setImageResource(R.drawable.unchecked_icon);
                }
                TextView labelView = regionItemBinding.label;
                String country = regionModel.getCountry();
                if (country == null) {
                    country = "";
                }
                labelView.setText(country);
                regionViewHolder.itemView.setOnClickListener(new ClickHandler(7, this, regionModel));
                break;
            default:
                // The default branch covers child-age mode, where owner must be a Context.
                ViewHolder viewHolder = (ViewHolder) holder;
                Object childItem = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(childItem, "get(...)");
                String age = (String) childItem;
                Context context = (Context) this.owner;
                String childLabel = context.getString(R.string.child);
                Intrinsics.checkNotNullExpressionValue(childLabel, "getString(...)");
                // Rows are numbered from one, e.g. position 0 reads as the child string followed
                // by 1.
                String childName = childLabel + " " + (position + 1);
                Intrinsics.checkNotNullParameter(childName, "name");
                SpinnerTextBinding spinnerTextBinding = viewHolder.binding;
                spinnerTextBinding.text.setText(childName);
                Spinner spinner = spinnerTextBinding.spinner;
                // Each bind attaches a fresh ArrayAdapter over the shared age labels.
                spinner.setAdapter(new ArrayAdapter(context, R.layout.spinner_item, (ArrayList) this.source));
                try {
                    // indexOf yields -1 when the stored age is not one of the labels; any
                    // exception thrown while selecting is logged instead of propagated.
                    spinner.setSelection(((ArrayList) this.source).indexOf(age));
                } catch (Exception e) {
                    AnalyticsLogger logger = AnalyticsHolder.logger;
                    Object[] args = new Object[0];
                    logger.getClass();
                    AnalyticsLogger.error(args);
                }
                // The listener gets this adapter and the row position, and is attached after the
                // stored selection is applied.
                spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, position));
                break;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                int cashType = CashViewHolder.viewType;
                LayoutInflater cashInflater = LayoutInflater.from(recyclerView.getContext());
                int cashFlags = ImageTwoTextBinding.DEFAULT_FLAGS;
                // attachToParent is false because RecyclerView adds the holder's view to the
                // parent itself.
                ImageTwoTextBinding imageTwoTextBinding = DataBindingUtil.inflate(cashInflater, R.layout.cash_item, recyclerView, false, DataBindingUtil.getDefaultComponent());
                Intrinsics.checkNotNullExpressionValue(imageTwoTextBinding, "inflate(...)");
                return new CashViewHolder(imageTwoTextBinding);
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                int adType = ItemViewHolder.VIEW_TYPE;
                LayoutInflater adInflater = LayoutInflater.from(recyclerView.getContext());
                int adFlags = TwoTextBinding.DEFAULT_FLAG;
                // Ad and child-age layouts are inflated without an explicit binding component,
                // while currency and region layouts use the default one.
                TwoTextBinding twoTextBinding = DataBindingUtil.inflate(adInflater, R.layout.adsitem, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(twoTextBinding, "inflate(...)");
                return new ItemViewHolder(twoTextBinding);
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                int regionType = RegionViewHolder.VIEW_TYPE;
                LayoutInflater regionInflater = LayoutInflater.from(recyclerView.getContext());
                int regionFlags = RegionItemBinding.DEFAULT_FLAG;
                RegionItemBinding regionItemBinding = DataBindingUtil.inflate(regionInflater, R.layout.region_item, recyclerView, false, DataBindingUtil.getDefaultComponent());
                Intrinsics.checkNotNullExpressionValue(regionItemBinding, "inflate(...)");
                return new RegionViewHolder(regionItemBinding);
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                int childType = ViewHolder.VIEW_TYPE;
                LayoutInflater childInflater = LayoutInflater.from(recyclerView.getContext());
                int childFlags = SpinnerTextBinding.DEFAULT_FLAGS;
                SpinnerTextBinding spinnerTextBinding = DataBindingUtil.inflate(childInflater, R.layout.childageitem, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(spinnerTextBinding, "inflate(...)");
                return new ViewHolder(spinnerTextBinding);
        }
    }

    /**
     * Replaces the contents of the same list in place, so the list from getChildAges stays the
     * live one; a null list just clears it, and every row is redrawn.
     */
    public final void setItems(List list) {
        switch (this.viewType) {
            case 0:
                this.items.clear();
                if (list != null) {
                    this.items.addAll(list);
                }
                notifyDataSetChanged();
                break;
            case 1:
                this.items.clear();
                if (list != null) {
                    this.items.addAll(list);
                }
                notifyDataSetChanged();
                break;
            default:
                this.items.clear();
                if (list != null) {
                    this.items.addAll(list);
                }
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds one of the preference-backed modes from type; every branch requires a non-null
     * callback and leaves the list empty, while preferences are not checked here. Modes 0 and 2
     * later cast source to AppPreferences, and currency clicks cast owner to RegionCallback.
     */
    public SelectionAdapter(RegionCallback regionCallback, Preferences preferences, int type) {
        this.viewType = type;
        // All branches do the same work; type only matters later through viewType.
        switch (type) {
            case 1:
                Intrinsics.checkNotNullParameter(regionCallback, "regionInterface");
                this.owner = regionCallback;
                this.source = preferences;
                this.items = new ArrayList();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(regionCallback, "regionInterface");
                this.owner = regionCallback;
                this.source = preferences;
                this.items = new ArrayList();
                break;
            default:
                Intrinsics.checkNotNullParameter(regionCallback, "regionInterface");
                this.owner = regionCallback;
                this.source = preferences;
                this.items = new ArrayList();
                break;
        }
    }
}
