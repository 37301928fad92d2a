/*
 * Row holder for a currency item that keeps the inflated binding so SelectionAdapter can fill its
 * icon, texts and click handler.
 */
package app.ui;

import app.databinding.ImageTwoTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CashViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ImageTwoTextBinding binding;

    public CashViewHolder(ImageTwoTextBinding imageTwoTextBinding) {
        super(imageTwoTextBinding.getRoot());
        this.binding = imageTwoTextBinding;
    }
}
