/*
 * Abstract binding for a flight-location row. It holds the root layout and three text views passed
 * in by a subclass, plus the FLIGHTLOCModel that setModel implementations store.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galsabex.lastminuteflights.model.FLIGHTLOCModel;

public abstract class FlightLocBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final TextView cityText;
    public final ConstraintLayout rootLayout;
    public final TextView locationText;
    public final TextView detailText;

    public FLIGHTLOCModel model;

    public FlightLocBinding(Object object, View view,
        ConstraintLayout rootLayout, TextView cityText,
        TextView locationText, TextView detailText) {
        // A count of zero observable fields means the row reads its model on each rebind but is
        // not told when that model changes.
        super(object, view, 0);
        this.rootLayout = rootLayout;
        this.cityText = cityText;
        this.locationText = locationText;
        this.detailText = detailText;
    }

    public abstract void setModel(FLIGHTLOCModel model);
}
