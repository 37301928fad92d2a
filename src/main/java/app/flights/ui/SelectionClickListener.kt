/*
 * Writes this listener's index i into the shared selected position, then has the fragment restyle
 * its four cabin option texts for that index.
 */
package app.flights.ui

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class SelectionClickListener(
    val selectedPos: Ref.IntRef,
    val fragment: HomeFragment,
    val text1: TextView?,
    val text2: TextView?,
    val text3: TextView?,
    val text4: TextView?,
    val i: Int,
)  : View.OnClickListener {
    override fun onClick(view: View?) {
        selectedPos.element = i
        fragment.updateCabinSelection(i, text1, text2, text3, text4)
    }
}
