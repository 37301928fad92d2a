/*
 * Abstract binding that holds an image view and a text view from an inflated layout; the 0 passed
 * to ViewDataBinding means it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final AppCompatImageView image;
    public final TextView text;

    public ImageTextBinding(Object _bindingComponent, View _root, AppCompatImageView image,
            TextView text) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.text = text;
    }

}
