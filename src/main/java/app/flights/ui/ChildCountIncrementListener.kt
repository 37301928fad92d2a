/*
 * Handles taps on the child plus button and keeps the combined count of adults, children and
 * infants at or below 9. Each added child also appends a default age to the adapter list and
 * notifies the adapter of the insert. The plus and minus icons are then refreshed to match the new
 * total.
 */
package app.flights.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.SelectionAdapter
import com.galsabex.lastminuteflights.R
import kotlin.jvm.internal.Ref

    class ChildCountIncrementListener(
        private val adultCount: Ref.IntRef,
        private val childCount: Ref.IntRef,
        private val infantCount: Ref.IntRef,
        private val childAgeAdapter: SelectionAdapter,
        private val childCountText: TextView?,
        private val adultPlusButton: AppCompatImageView?,
        private val childPlusButton: AppCompatImageView,
        private val infantPlusButton: AppCompatImageView?,
        private val childMinusButton: AppCompatImageView?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val totalmember = adultCount.element+childCount.element+ infantCount.element
            // A tap when the total is already 9 does nothing.
            if(totalmember< 9){
                ++childCount.element
                childAgeAdapter.items.apply {
                    // The default age is the first element of the adapter's source, so an empty
                    // source makes first() throw.
                    val defAge= (childAgeAdapter.source as List<*>).first()
                    add(defAge)
                    // The new age was appended, so its position is size - 1; with 2 ages before
                    // the add, it is 2.
                    val adapterPosition = size-1
                    childAgeAdapter.notifyItemInserted(adapterPosition)
                }

                val newTotalmember = adultCount.element+childCount.element+ infantCount.element
                childCountText?.text = childCount.element.toString()

                // For example, 2 adults, 6 children and 0 infants give 8; this tap makes 9, so the
                // adult, child and infant plus icons show plusunsel.
                if(newTotalmember == 9){
                    adultPlusButton?.setImageResource(R.drawable.plusunsel)
                    childPlusButton.setImageResource(R.drawable.plusunsel)
                    infantPlusButton?.setImageResource(R.drawable.plusunsel)
                }else{
                    adultPlusButton?.setImageResource(R.drawable.plus)
                    childPlusButton.setImageResource(R.drawable.plus)
                    infantPlusButton?.setImageResource(R.drawable.plus)
                }
                // There is now at least one child, so minus is active.
                childMinusButton?.setImageResource(R.drawable.minus)
            }
        }
    }
