package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsabex.lastminuteflights.ui.flightplace.FlightPlaceViewModel;

/**
 * Holds the search screen views and the view model they bind to. The views are assigned once here
 * and never replaced.
 */
public abstract class FlightPlaceBinding extends ViewDataBinding {
    public final RecyclerView placesList;
    public final AppCompatImageView iconView;
    public final ProgressBar progressBar;
    public final EditText searchInput;
    public final TextView emptyText;

    public FlightPlaceViewModel viewModel;

    public FlightPlaceBinding(Object object, View view,
        RecyclerView placesList, AppCompatImageView iconView,
        ProgressBar progressBar, EditText searchInput, TextView emptyText) {
        // One observable slot is reserved here, unlike the sibling bindings that pass 0. The
        // subclass decides which field of viewModel fills it.
        super(object, view, 1);
        this.placesList = placesList;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(FlightPlaceViewModel viewModel);
}
