package com.galsabex.lastminuteflights.model

import java.io.Serializable

/**
 * The searched route and dates; passed between screens as an intent extra.
 */
data class FlightModel(
    var from: FLIGHTLOCModel?,
    var to: FLIGHTLOCModel?,
    var date: SelectedDateModel?
) : Serializable
