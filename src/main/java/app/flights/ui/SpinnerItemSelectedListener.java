/*
 * Copies a spinner's chosen entry into one slot of a SelectionAdapter. On each selection, the
 * entry at the picked position in the adapter's source list replaces the string at this listener's
 * fixed itemIndex in the adapter's items list.
 */
package app.flights.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.ui.SelectionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SelectionAdapter adapter;
    public final int itemIndex;

    public SpinnerItemSelectedListener(SelectionAdapter selectionAdapter, int itemIndex) {
        this.adapter = selectionAdapter;
        this.itemIndex = itemIndex;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        // The view is not used and may be null, as after a configuration change.
        SelectionAdapter selectionAdapter = this.adapter;
        // position indexes source, so a position past its size throws. For example, position 2
        // with itemIndex 0 copies source[2] into items[0].
        Object obj = ((ArrayList) selectionAdapter.source).get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        selectionAdapter.items.set(this.itemIndex, (String) obj);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        // With nothing selected, items keeps its previous string at itemIndex.
        Intrinsics.checkNotNullParameter(adapterView, "parent");
    }
}
