package com.galsabex.lastminuteflights.model

/**
 * Traveller counts and the children's ages.
 */
data class FlightUser(
    val adult: Int,
    val children: Int,
    val infants: Int,
    val childlist: List<String>?
)
