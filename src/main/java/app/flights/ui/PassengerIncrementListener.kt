/*
 * Raises either the infant count (i == 0) or the adult count on a click, sharing Ref.IntRef
 * counters with the other passenger listeners. The combined total of adults, children and infants
 * is capped at 9, and infants may never outnumber adults. After an increment, the plus icons turn
 * to plusunsel once the total reaches 9 and stay plus otherwise. The minus icon becomes active
 * because the raised count is now at least 1.
 */
package app.flights.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.galsabex.lastminuteflights.R
import kotlin.jvm.internal.Ref

class PassengerIncrementListener(
    val adultCount: Ref.IntRef,
    val childCount: Ref.IntRef,
    val infantCount: Ref.IntRef,
    val counterText: TextView?,
    val plusButton1: AppCompatImageView?,
    val plusButton2: AppCompatImageView?,
    val plusButton3: AppCompatImageView?,
    val minusButton: AppCompatImageView?,
    val i: Int  // 0 increments the infant count, otherwise the adult count
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (i) {
            0 -> {
                // Example: 2 adults, 5 children and 1 infant give a total of 8, which is below 9,
                // and 1 is fewer than 2, so the infant count rises to 2 and the total reaches 9.
                if (
                    adultCount.element + childCount.element + infantCount.element < 9
                    && infantCount.element < adultCount.element
                ) {
                    infantCount.element++
                    counterText?.text = infantCount.element.toString()
                    // Reaching exactly 9 greys out every plus button, since no further increment
                    // can pass the guard.
                    if (adultCount.element + childCount.element + infantCount.element == 9) {
                        plusButton1?.setImageResource(R.drawable.plusunsel)
                        plusButton2?.setImageResource(R.drawable.plusunsel)
                        plusButton3!!.setImageResource(R.drawable.plusunsel)
                    } else {
                        plusButton1?.setImageResource(R.drawable.plus)
                        plusButton2?.setImageResource(R.drawable.plus)
                        plusButton3!!.setImageResource(R.drawable.plus)
                    }
                    minusButton?.setImageResource(R.drawable.minus)
                }
            }
            else -> {
                // Adults are limited only by the total of 9; for example, 8 adults and 0 others
                // allow one more adult.
                if (adultCount.element + childCount.element + infantCount.element < 9) {
                    adultCount.element++
                    counterText?.text = adultCount.element.toString()
                    if (adultCount.element + childCount.element + infantCount.element == 9) {
                        plusButton1!!.setImageResource(R.drawable.plusunsel)
                        plusButton2?.setImageResource(R.drawable.plusunsel)
                        plusButton3?.setImageResource(R.drawable.plusunsel)
                    } else {
                        plusButton1!!.setImageResource(R.drawable.plus)
                        plusButton2?.setImageResource(R.drawable.plus)
                        plusButton3?.setImageResource(R.drawable.plus)
                    }
                    minusButton?.setImageResource(R.drawable.minus)
                }
            }
        }
    }
}
