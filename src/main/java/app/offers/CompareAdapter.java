/*
 * Feeds a RecyclerView with compare items, one row per entry in items, each showing a logo and a
 * clickable text. Binding a row reads the selected country from preferences and finds the regions
 * with the same country code. The logo address is the first match's domain plus the item's logo
 * path, and Coil loads it into the row's image. Callers fill the public items and regions lists;
 * nothing here copies or sorts them, and the row count follows items alone.
 */
package app.offers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextViewBinding;
import app.listeners.ClickHandler;

import com.galsabex.lastminuteflights.model.CompareToItemsItem;
import com.galsabex.lastminuteflights.model.CountryModel;
import com.galsabex.lastminuteflights.model.RegionModel;

import prefs.AppPreferences;
import prefs.Preferences;

import region.RegionCallback;

import logging.AnalyticsHolder;
import logging.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import listener.UrlRequestListener;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CompareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items = new ArrayList();
    public final ArrayList regions = new ArrayList();
    public final RegionCallback regionListener;
    public final Preferences preferences;

    /**
     * regionInterface is checked at once; preferences is checked only when a row is bound, and
     * there it must also be an AppPreferences.
     */
    public CompareAdapter(RegionCallback regionInterface, Preferences preferences) {
        Intrinsics.checkNotNullParameter(regionInterface, "regionInterface");
        this.regionListener = regionInterface;
        this.preferences = preferences;
    }

    public ArrayList getItems() {
        return this.items;
    }

    public ArrayList getRegions() {
        return this.regions;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled holder is only reused for the same
        // position; onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompareItemViewHolder viewHolder = (CompareItemViewHolder) holder;
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        CompareToItemsItem compareItemslocal = (CompareToItemsItem) item;
        Preferences prefs = this.preferences;
        RegionCallback regionCallback = this.regionListener;
        ArrayList mainList = this.regions;
        Intrinsics.checkNotNullParameter(prefs, "preferences");
        Intrinsics.checkNotNullParameter(regionCallback, "regionInterface");
        Intrinsics.checkNotNullParameter(mainList, "mainlist");
        // This cast throws ClassCastException for any other Preferences implementation.
        CountryModel country = ((AppPreferences) prefs).getSelectedCountry();
        String countryCode;
        String checkcountry;
        // Lowercasing with Locale.ROOT keeps matching independent of the device locale; with no
        // selected country, or a country without a code, it falls back to us.
        if (country != null && (countryCode = country.getCountryCode()) != null) {
            checkcountry = countryCode.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(checkcountry, "toLowerCase(...)");
        } else {
            checkcountry = "us";
        }

        // Regions whose country code matches the selected country
        ArrayList matchingRegions = new ArrayList();
        Iterator iterator = mainList.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            String normalizedCode = null;
            String regionCode = ((RegionModel) element).getCountryCode();
            // A region with no country code stays null and never matches, because checkcountry is
            // never null.
            if (regionCode != null) {
                normalizedCode = regionCode.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(normalizedCode, "toLowerCase(...)");
            }

            if (Intrinsics.areEqual(normalizedCode, checkcountry)) {
                matchingRegions.add(element);
            }
        }

        // With no matching region no image is requested, but the click listener below is still
        // set.
        if (!matchingRegions.isEmpty()) {
            String domain = ((RegionModel) CollectionsKt.first(matchingRegions)).getFullDomainName();
            String logoUrl = new StringBuilder(domain == null ? "http://www.kayak.com/" : domain)
                    .append(compareItemslocal.getLogoUrl()).toString();
            AnalyticsLogger logger = AnalyticsHolder.logger;
            Object[] args = new Object[0];
            logger.getClass();
            AnalyticsLogger.log(args);
            AppCompatImageView imageView = viewHolder.binding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView11");
            Intrinsics.checkNotNullParameter(logoUrl, "url");
            StringBuilder message = new StringBuilder();
            message.append("svgurl = ");
            message.append(logoUrl);
            AnalyticsLogger.log();
            String requestUrl = !StringsKt.isBlank(logoUrl) ? logoUrl : null;
            if (requestUrl != null) {
                Context context = imageView.getContext();
                // The shared image loader, created on first use
                ImageLoader loader = Coil.imageLoader(context);

                ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
                request.data(requestUrl);
                request.target(imageView);
                // Fades the image in over 100 milliseconds; enqueue is asynchronous, so binding
                // returns before the image arrives.
                request.crossfade(100);
                request.listener(new UrlRequestListener(logoUrl, logoUrl, logoUrl));
                loader.enqueue(request.build());
            }
        }

        // Set on every bind, replacing the previous item's listener, so a click hands this row's
        // item and the region callback to ClickHandler.
        viewHolder.binding.text.setOnClickListener(new ClickHandler(6, regionCallback, compareItemslocal));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int viewType = CompareItemViewHolder.VIEW_TYPE;
        // Inflated without attaching to parent, because RecyclerView adds the row view itself.
        ImageTextViewBinding binding = ImageTextViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new CompareItemViewHolder(binding);
    }
}
