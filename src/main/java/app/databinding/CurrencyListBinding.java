/*
 * Abstract binding for the currency list screen: it keeps the list, an image and a search field
 * from the inflated layout, plus the view model that a subclass stores through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsabex.lastminuteflights.ui.currency.CurrencyViewModel;

public abstract class CurrencyListBinding extends ViewDataBinding {

    public final RecyclerView list;
    public final AppCompatImageView image;
    public final EditText search;

    public CurrencyViewModel mViewModel;

    /**
     * This constructor takes the root first and the binding component last, the reverse of the
     * sibling base classes, so callers must pass the arguments in this order.
     */
    public CurrencyListBinding(View _root, EditText search, AppCompatImageView image,
            RecyclerView list, Object bindingComponent) {
        super(bindingComponent, _root, 0);
        this.list = list;
        this.image = image;
        this.search = search;
    }

    public abstract void setViewModel(CurrencyViewModel viewModel);

}
