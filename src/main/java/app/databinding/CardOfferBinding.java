/*
 * Holds the five views of the offer card as public final fields, so callers reach them without
 * looking them up, and offers a static inflate that builds a card from R.layout.ad_layout. A
 * subclass supplies the views, and this class stores them. It passes the root and the binding
 * component to ViewDataBinding with no observable fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsabex.lastminuteflights.R;

public abstract class CardOfferBinding extends ViewDataBinding {


  @NonNull
  public final TextView titleText;
@NonNull
  public final AppCompatImageView icon;

  
  @NonNull
  public final AppCompatTextView priceText;

@NonNull
  public final TextView subtitleText;

  

  @NonNull
  public final TextView footerText;
  


  public CardOfferBinding(  @Nullable Object _bindingComponent,  @NonNull View _root,
                               TextView titleText,AppCompatImageView icon, AppCompatTextView priceText,
                             TextView subtitleText,
                             TextView footerText) {
    super(_bindingComponent, _root, 0);

    this.titleText = titleText;
    this.icon = icon;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
  

  public static final int DEFAULT_FLAG = 0;
  

  /** The logo view (id imageView9) under its id's name. */
  @NonNull
  public AppCompatImageView getImageView9() {
    return icon;
  }

  @NonNull
  public static CardOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent with attachToParent false returns a card that is not attached,
    // which the caller adds to a container itself. The cast throws ClassCastException if the
    // layout resolves to another binding class.
    return (CardOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ad_layout, null, false, DataBindingUtil.getDefaultComponent());
  }
}
