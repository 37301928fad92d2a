/*
 * Abstract binding for an image and a text view, with a static inflate that builds the binding
 * from R.layout.compareitem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsabex.lastminuteflights.R;

public abstract class ImageTextViewBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final AppCompatImageView image;
    public final AppCompatTextView text;

    public ImageTextViewBinding(Object _bindingComponent, View _root, AppCompatImageView image,
            AppCompatTextView text) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.text = text;
    }


    /**
     * This inflates compareitem with the default binding component, and attachToRoot decides
     * whether the new view is added to root. The cast relies on that layout being bound to this
     * type.
     */
    public static ImageTextViewBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return (ImageTextViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.compareitem, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
