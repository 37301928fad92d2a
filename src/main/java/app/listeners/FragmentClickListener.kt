package app.listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.flights.ui.HomeFragment

/**
 * A click handled by a fragment; kind picks what it does. 7: the travellers dialog's close button
 * on the search tab dismisses that dialog without applying it.
 */
class FragmentClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            7 -> (fragment as HomeFragment).adHelper?.dismiss()
        }
    }
}
