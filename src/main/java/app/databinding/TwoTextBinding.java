/*
 * Base binding for a card with a title and a subtitle text view, both kept as final fields. The
 * constructor stores its titleTextView argument as titleText and observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding{
    
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public TwoTextBinding(  @Nullable Object _bindingComponent,  @NonNull View _root,
                             TextView titleTextView, TextView subtitleText) {

        super(_bindingComponent, _root, 0);
        this.titleText = titleTextView;
        this.subtitleText = subtitleText;
    }

    public static final int DEFAULT_FLAG = 0;

}
