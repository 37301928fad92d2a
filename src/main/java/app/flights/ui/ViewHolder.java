/*
 * RecyclerView holder that keeps a SpinnerTextBinding and gives the binding's root view to the
 * base class as its item view.
 */
package app.flights.ui;

import app.databinding.SpinnerTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final SpinnerTextBinding binding;

    public ViewHolder(SpinnerTextBinding spinnerTextBinding) {
        super(spinnerTextBinding.getRoot());
        this.binding = spinnerTextBinding;
    }
}
