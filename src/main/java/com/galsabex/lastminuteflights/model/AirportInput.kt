package com.galsabex.lastminuteflights.model

/**
 * One leg of an ads or compare request: airport codes and date (yyyy-MM-dd).
 */
data class AirportInput(
    val origin: String?,
    val destination: String?,
    val startDate: String?
)
