package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel;

/**
 * Base binding for fragment_home. The text rows are named by what they show: fromText and toText
 * open the place search, departureText and returnText the calendar, travellerText the travellers
 * dialog. One observable slot: the view model's trip type.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    public final AppCompatImageView swapIcon;
    public final ConstraintLayout laysec;
    public final TextView oneWayButton;
    public final TextView returnButton;
    public final TextView fromText;
    public final TextView toText;
    public final TextView departureText;
    public final TextView infoText;
    public final TextView returnText;
    public final TextView travellerText;

    public HomeViewModel viewModel;

    public FragmentHomeBinding(Object _bindingComponent, View _root, AppCompatImageView swapIcon,
            ConstraintLayout laysec, TextView oneWayButton, TextView returnButton, TextView fromText,
            TextView toText, TextView departureText, TextView infoText, TextView returnText,
            TextView travellerText) {
        super(_bindingComponent, _root, 1);
        this.swapIcon = swapIcon;
        this.laysec = laysec;
        this.oneWayButton = oneWayButton;
        this.returnButton = returnButton;
        this.fromText = fromText;
        this.toText = toText;
        this.departureText = departureText;
        this.infoText = infoText;
        this.returnText = returnText;
        this.travellerText = travellerText;
    }

    public abstract void setViewModel(HomeViewModel viewModel);
}
