/*
 * Holds the inflated two-text binding for one row, with its root serving as the holder's item
 * view.
 */
package app.offers;

import app.databinding.TwoTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final TwoTextBinding binding;

    public ItemViewHolder(TwoTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
