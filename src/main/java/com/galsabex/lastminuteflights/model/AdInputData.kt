package com.galsabex.lastminuteflights.model

/**
 * Body of the ads list request: legs, passenger types ("adult", "child", "seatInfant") and cabin.
 */
data class AdInputData(
    val legs: List<AirportInput>,
    val passengers: List<String>,
    val cabinClass: String
)
