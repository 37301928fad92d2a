package com.galsabex.lastminuteflights.ui.region

import android.content.Context
import android.telephony.TelephonyManager

object Utils {
    /** The device's country from its SIM, else its network; null when neither is known. */
    fun getCountryCode(context: Context): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return null
        return tm.simCountryIso?.takeIf { it.isNotEmpty() } ?: tm.networkCountryIso?.takeIf { it.isNotEmpty() }
    }
}
