/*
 * Handles taps on the adult minus button by lowering the adult count, refreshing its label and
 * icons, and pulling the infant count down when it would outnumber adults. The counts live in
 * Ref.IntRef holders, so the new values are shared with any listener given the same holders.
 */
package app.flights.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.galsabex.lastminuteflights.R
import kotlin.jvm.internal.Ref

    class AdultCountDecrementListener(
        private val adultCount: Ref.IntRef,
        private val adultCountText: TextView?,
        private val adultMinusButton: AppCompatImageView,
        private val childPlusButton: AppCompatImageView?,
        private val infantPlusButton: AppCompatImageView?,
        private val seniorPlusButton: AppCompatImageView?,
        private val infantCount: Ref.IntRef,
        private val infantCountText: TextView?
        ) : View.OnClickListener {
        override fun onClick(v: View?) {
             // Adults have a floor of 1, so a tap at 1 changes nothing.
             if (adultCount.element > 1) {
                 --adultCount.element
                 adultCountText?.text = adultCount.element.toString()
                 // Going from 2 to 1 shows minusunsel, since the floor has been reached.
                 adultMinusButton.setImageResource(
                     if (adultCount.element == 1) R.drawable.minusunsel else R.drawable.minus
                 )
                 // A smaller total frees room, so each plus icon given is shown active again.
                 childPlusButton?.setImageResource(R.drawable.plus)
                 infantPlusButton?.setImageResource(R.drawable.plus)
                 seniorPlusButton?.setImageResource(R.drawable.plus)
                 // For example, with adults going from 3 to 2 and infants at 3, infants drop to 2.
                 if (infantCount.element > adultCount.element) {
                     --infantCount.element
                     infantCountText?.text = adultCount.element.toString()
                 }
             }
         }
     }
