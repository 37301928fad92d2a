package region;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextBinding2;

/**
 * Holder for a region_item row in SelectionAdapter mode 2. The binding root becomes itemView.
 */
public final class RegionViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ImageTextBinding2 binding;

    public RegionViewHolder(ImageTextBinding2 imageTextBinding2) {
        super(imageTextBinding2.getRoot());
        this.binding = imageTextBinding2;
    }
}
