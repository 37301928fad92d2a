/*
 * Abstract binding for the calendar screen: it holds the calendar, an image and a title view from
 * the inflated layout, plus the view model that a subclass stores through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.kizitonwose.calendar.view.CalendarView;
import com.galsabex.lastminuteflights.ui.calendar.CalendarViewModel;

public abstract class CalendarFragmentBinding extends ViewDataBinding {

    public final CalendarView calendar;
    public final AppCompatImageView image;
    public final TextView title;

    public CalendarViewModel mViewModel;

    public CalendarFragmentBinding(Object _bindingComponent, View _root, CalendarView calendar,
            AppCompatImageView image, TextView title) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(_bindingComponent, _root, 0);
        this.calendar = calendar;
        this.image = image;
        this.title = title;
    }

    public abstract void setViewModel(CalendarViewModel viewModel);

}
