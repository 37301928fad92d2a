/*
 * Binds a FLIGHTLOCModel to a flight-location row. setModel stores the model, marks it dirty and
 * schedules a rebind, and executeBindings later writes the city name into cityText and a composed
 * location line into locationText. One long of dirty bits, guarded by this object's monitor,
 * carries work from the setters to executeBindings: 0x1 means the model changed and 0x2 means a
 * full redraw. The constructor calls invalidateAll, so the first pass runs even before any model
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galsabex.lastminuteflights.R;
import com.galsabex.lastminuteflights.model.FLIGHTLOCModel;
import util.MessageBuilder;

public final class FlightLocBindingImpl extends FlightLocBinding  {

    /**
     * Gives each listed view id its slot in the array that mapBindings fills; slots 3 to 5 come
     * from here.
     */
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.imageView28, 3);
        idToIndex.put(R.id.view4, 5);
        idToIndex.put(R.id.textView62, 4);
    }

    public long dirtyFlags = -1L;

    public FlightLocBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots: 0 is the root layout, 1 is cityText, 2 is locationText, 4 is detailText, and
        // 3 and 5 are an image view and a plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, idToIndex));
    }

    private FlightLocBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
        );

        AppCompatImageView imageView28 = (AppCompatImageView) bindings[3];
        View view4 = (View) bindings[5];
        this.rootLayout.setTag(null);
        this.cityText.setTag(null);
        this.locationText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask in executeBindings, so the next pass rewrites both
            // text views even while the model is null.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. A value that is not a FLIGHTLOCModel throws
        // ClassCastException, and any other id returns false without touching state.
        if (1 == variableId) {
            setModel((FLIGHTLOCModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(FLIGHTLOCModel Model) {
        this.model = Model;
        synchronized(this) {
            // The bit is OR-ed in rather than assigned, so a pending 0x2 from invalidateAll is not
            // lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a setModel arriving during this
        // pass sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelAirportName = null;
        java.lang.String modelRegion = null;
        java.lang.String modelCityName = null;
        FLIGHTLOCModel model = this.model;
        java.lang.String modelCountry = null;
        java.lang.String stringValueOfModelAirportNa = null;

        // Either bit triggers the recompute. The location line is built by four chained
        // MessageBuilder.concat calls in this order: airport name, ", ", region, ", ", country.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four parts stay null and still go through the same concat
                // chain.
                if (model != null) {
                    // read model.region
                    modelRegion = model.getRegion();
                    // read model.airportName
                    modelAirportName = model.getAirportName();
                    // read model.cityName
                    modelCityName = model.getCityName();
                    // read model.country
                    modelCountry = model.getCountry();
                }


                // read (model.airportName) + (", ")
                stringValueOfModelAirportNa = MessageBuilder.concat(modelAirportName, ", ");


                // read (((model.airportName) + (", ")) + (model.region))
                stringValueOfModelAirportNa = MessageBuilder.concat(stringValueOfModelAirportNa, modelRegion);


                // read ((((model.airportName) + (", ")) + (model.region)) + (", "))
                stringValueOfModelAirportNa = MessageBuilder.concat(stringValueOfModelAirportNa, ", ");


                // read (((((model.airportName) + (", ")) + (model.region)) + (", ")) + (model.country))
                stringValueOfModelAirportNa = MessageBuilder.concat(stringValueOfModelAirportNa, modelCountry);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts come from the one model read at the top of the pass, so city and location
            // never mix values from different models.
            TextViewBindingAdapter.setText(this.cityText, modelCityName);
            TextViewBindingAdapter.setText(this.locationText, stringValueOfModelAirportNa);
        }
    }
}
