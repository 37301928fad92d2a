package com.galsabex.lastminuteflights.ui.region

/** Process-wide flags; regionChanged is set once a new country has been saved. */
object SessionState {
    @JvmField
    var regionChanged = false
}
