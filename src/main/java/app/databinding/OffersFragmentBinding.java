/*
 * Base binding for the offers screen: it exposes the empty-state text and card, the two recyclers
 * and the two buttons as final fields. It also holds the OffersViewModel that the subclass binds
 * against. It reserves one observable slot with ViewDataBinding, which the subclass fills with the
 * view model's filter LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.galsabex.lastminuteflights.ui.offers.OffersViewModel;

public abstract class OffersFragmentBinding extends ViewDataBinding {
   
  public final TextView emptyStateText;
  
  public final RecyclerView compareRecycler;
  
  public final MaterialCardView emptyStateCard;
  
  public final RecyclerView offerRecycler;
  
  public final AppCompatTextView firstButton;
  
  public final AppCompatTextView secondButton;
  
  /**
   * Written through setViewModel; executeBindings and the click handler read it from here.
   */
  public OffersViewModel viewModel;

  public OffersFragmentBinding(Object _bindingComponent, View _root,
              TextView emptyStateText, RecyclerView compareRecycler, MaterialCardView emptyStateCard,
               RecyclerView offerRecycler, AppCompatTextView firstButton,
               AppCompatTextView secondButton) {
    super(_bindingComponent, _root, 1);
    this.emptyStateText = emptyStateText;
    this.compareRecycler = compareRecycler;
    this.emptyStateCard = emptyStateCard;
    this.offerRecycler = offerRecycler;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  public abstract void setViewModel(@Nullable OffersViewModel viewModel);
}
