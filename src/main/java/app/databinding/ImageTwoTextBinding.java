/*
 * Abstract binding that holds an image and two text views, a title and a subtitle, from an
 * inflated layout; the 0 passed to ViewDataBinding means it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTwoTextBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final AppCompatImageView image;
    public final TextView title;
    public final TextView subtitle;

    public ImageTwoTextBinding(Object _bindingComponent, View _root,
            AppCompatImageView image, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

}
