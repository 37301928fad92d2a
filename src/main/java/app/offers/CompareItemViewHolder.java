/*
 * Holds the inflated image-and-text binding for one compare row so the adapter reaches its image
 * and text views on bind.
 */
package app.offers;

import app.databinding.ImageTextViewBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CompareItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ImageTextViewBinding binding;

    public CompareItemViewHolder(ImageTextViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
