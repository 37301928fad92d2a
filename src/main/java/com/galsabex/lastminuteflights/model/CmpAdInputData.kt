package com.galsabex.lastminuteflights.model

/**
 * Body of the compare list request, in the form of AdInputData.
 */
data class CmpAdInputData(
    val legs: List<AirportInput>,
    val passengers: List<String>,
    val cabinClass: String
)
