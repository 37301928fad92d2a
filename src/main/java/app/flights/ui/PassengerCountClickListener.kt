/*
 * A click listener for the passenger picker whose field roles depend on which constructor built
 * it. The first constructor sets i to 0. Clicks then lower the shared infant count by one, show it
 * in the counter text and swap the button icons. The second constructor sets i to 1. Clicks then
 * commit the picker: a FlightUser is built from the adult, child and infant counts and the
 * adapter's child ages, and the selected cabin position goes to the fragment. The Ref.IntRef
 * counters are shared with the other listeners on the same dialog, so each listener sees the
 * others' changes.
 */
package app.flights.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.SelectionAdapter
import com.galsabex.lastminuteflights.R
import com.galsabex.lastminuteflights.model.FlightUser
import kotlin.jvm.internal.Ref

// i == 0 decrements the infant count, otherwise the passenger selection is applied to the fragment
class PassengerCountClickListener : View.OnClickListener {
    val i: Int
    val primaryCount: Ref.IntRef
    /**
     * Each of these Any? fields holds a view for i == 0 and a counter, fragment or adapter for i
     * == 1, so onClick casts them according to i.
     */
    val counterOrAdapter: Any?
    val minusButtonOrChildCount: Any?
    val plusButtonOrInfantCount: Any?
    val plusButtonOrFragment: Any?
    val plusButtonOrSelectedPos: Any?

    constructor(
        infantCount: Ref.IntRef,
        counterText: TextView?,
        minusButton: AppCompatImageView?,
        plusButton1: AppCompatImageView?,
        plusButton2: AppCompatImageView?,
        plusButton3: AppCompatImageView?,
    ) {
        i = 0
        primaryCount = infantCount
        counterOrAdapter = counterText
        minusButtonOrChildCount = minusButton
        plusButtonOrInfantCount = plusButton1
        plusButtonOrFragment = plusButton2
        plusButtonOrSelectedPos = plusButton3
    }

    constructor(
        childAgeAdapter: SelectionAdapter,
        adultCount: Ref.IntRef,
        childCount: Ref.IntRef,
        infantCount: Ref.IntRef,
        fragment: HomeFragment,
        selectedPos: Ref.IntRef,
    ) {
        i = 1
        counterOrAdapter = childAgeAdapter
        primaryCount = adultCount
        minusButtonOrChildCount = childCount
        plusButtonOrInfantCount = infantCount
        plusButtonOrFragment = fragment
        plusButtonOrSelectedPos = selectedPos
    }

    override fun onClick(view: View?) {
        when (i) {
            0 -> {
                val infantCount = primaryCount
                val counterText = counterOrAdapter as TextView?
                val minusButton = minusButtonOrChildCount as AppCompatImageView?
                val plusButton1 = plusButtonOrInfantCount as AppCompatImageView?
                val plusButton2 = plusButtonOrFragment as AppCompatImageView?
                val plusButton3 = plusButtonOrSelectedPos as AppCompatImageView?
                if (infantCount.element > 0) {
                    infantCount.element--
                    counterText?.text = infantCount.element.toString()
                    if (infantCount.element == 0) minusButton!!.setImageResource(R.drawable.minusunsel)
                    else minusButton!!.setImageResource(R.drawable.minus)
                    // After a decrement the total is below 9, so all plus icons return to their
                    // active state.
                    plusButton1?.setImageResource(R.drawable.plus)
                    plusButton2?.setImageResource(R.drawable.plus)
                    plusButton3?.setImageResource(R.drawable.plus)
                }
            }
            else -> {
                // These casts hold only for objects built by the second constructor.
                val childAgeAdapter = counterOrAdapter as SelectionAdapter
                val adultCount = primaryCount
                val childCount = minusButtonOrChildCount as Ref.IntRef
                val infantCount = plusButtonOrInfantCount as Ref.IntRef
                val fragment = plusButtonOrFragment as HomeFragment
                val selectedPos = plusButtonOrSelectedPos as Ref.IntRef
                val childAges = childAgeAdapter.childAges
                fragment.apply {
                    // The counts are read at click time, so the FlightUser reflects every earlier
                    // change made by the increment and decrement listeners.
                    this.flightUser = FlightUser(adultCount.element, childCount.element, infantCount.element, childAges)
                    this.cabinClass = selectedPos.element
                    updatePassengerSummary()
                    // Sets the shared offersNeedReload flag after the passenger choice changes,
                    // then closes the dialog through adHelper.
                    AdsCache.offersNeedReload = true
                    adHelper?.dismiss()
                }
            }
        }
    }
}
