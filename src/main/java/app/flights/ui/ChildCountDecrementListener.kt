/*
 * Handles taps on the child minus button by lowering the shared child count and removing the last
 * child age entry from the adapter. It then refreshes the count label and icons.
 */
package app.flights.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.SelectionAdapter
import com.galsabex.lastminuteflights.R
import kotlin.jvm.internal.Ref

    class ChildCountDecrementListener(
        private val childCount: Ref.IntRef,
        private val childAgeAdapter: SelectionAdapter,
        private val childCountText: TextView?,
        private val childMinusButton: AppCompatImageView,
        private val childPlusButton: AppCompatImageView?,
        private val infantPlusButton: AppCompatImageView?,
        private val seniorPlusButton: AppCompatImageView?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Children have a floor of 0, so a tap at 0 changes nothing.
            if(childCount.element > 0){
                --childCount.element
                with (childAgeAdapter) {
                    // This guard skips removal when the list is empty, so the count can fall even
                    // if no age entry is left to remove.
                    if (items.isNotEmpty()) {
                        items.removeAt(items.lastIndex)
                        // After removal, size equals the index the item had; with 3 ages, index 2
                        // is removed and size is 2.
                        notifyItemRemoved(items.size)
                    }
                }

                childCountText?.text = childCount.element.toString()
                // Going from 1 to 0 shows minusunsel.
                childMinusButton.setImageResource(
                    if (childCount.element == 0) R.drawable.minusunsel else R.drawable.minus
                )
                // A smaller total frees room, so the plus icons are re-enabled.
                childPlusButton?.setImageResource(R.drawable.plus)
                infantPlusButton?.setImageResource(R.drawable.plus)
                seniorPlusButton?.setImageResource(R.drawable.plus)
            }
        }
    }
