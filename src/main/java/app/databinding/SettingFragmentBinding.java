/*
 * Holds the account tab's row views, which a concrete subclass passes in after mapping the layout,
 * together with the SettingViewModel that the layout's expressions read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galsabex.lastminuteflights.ui.setting.SettingViewModel;

/**
 * Base binding for fragment_setting: the account tab's rows. No observable fields.
 */
public abstract class SettingFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout settingsLayout;
    public final ConstraintLayout feedbackLayout;
    public final TextView textView2;
    public final TextView textView4;
    public final TextView multiCurrencyButton;
    public final TextView languageButton;
    public final TextView notificationButton;
    public final TextView countryButton;
    public final TextView logoutButton;

    /**
     * AccountFragment sets this through setViewModel right after inflation, before it returns the
     * view.
     */
    public SettingViewModel viewModel;

    public SettingFragmentBinding(Object _bindingComponent, View _root,
            ConstraintLayout settingsLayout, ConstraintLayout feedbackLayout, TextView textView2,
            TextView textView4, TextView multiCurrencyButton, TextView languageButton,
            TextView notificationButton, TextView countryButton, TextView logoutButton) {
        // The last argument is 0 because the base class needs no observer slots for this layout.
        super(_bindingComponent, _root, 0);
        this.settingsLayout = settingsLayout;
        this.feedbackLayout = feedbackLayout;
        this.textView2 = textView2;
        this.textView4 = textView4;
        this.multiCurrencyButton = multiCurrencyButton;
        this.languageButton = languageButton;
        this.notificationButton = notificationButton;
        this.countryButton = countryButton;
        this.logoutButton = logoutButton;
    }

    /**
     * A subclass implements this to store the view model and bring the layout up to date with it.
     */
    public abstract void setViewModel(SettingViewModel viewModel);
}
