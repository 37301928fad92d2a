/*
 * Abstract binding that keeps a spinner and a text view from an inflated layout;
 * ChildAgeSpinnerBindingImpl fills both, and it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerTextBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final Spinner spinner;
    public final TextView text;

    public SpinnerTextBinding(Object _bindingComponent, View _root, Spinner spinner, TextView text) {
        super(_bindingComponent, _root, 0);
        this.spinner = spinner;
        this.text = text;
    }

}
