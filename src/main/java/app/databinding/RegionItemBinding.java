/*
 * Base binding for a row made of an icon and a text label. It stores both views as final fields
 * and registers no observable fields, leaving view lookup to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class RegionItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView label;

    public RegionItemBinding(Object _bindingComponent, View _root,
                                AppCompatImageView icon, TextView label) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.label = label;
    }

    public static final int DEFAULT_FLAG = 0;
}
