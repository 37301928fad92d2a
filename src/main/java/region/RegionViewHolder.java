package region;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RegionItemBinding;

/**
 * Holder for a region_item row in SelectionAdapter mode 2. The binding root becomes itemView.
 */
public final class RegionViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final RegionItemBinding binding;

    public RegionViewHolder(RegionItemBinding regionItemBinding) {
        super(regionItemBinding.getRoot());
        this.binding = regionItemBinding;
    }
}
