package com.galsabex.lastminuteflights.ui.flightplace

/**
 * One place of the autocomplete list (PlaceResponse.data) and one row of the recent searches
 * table dest_table (DestDao); locationid is the key.
 */
data class DestResult(
    val locationid: String,
    val airportName: String?,
    val airportCode: String?,
    val cityName: String?,
    val country: String?,
    val region: String?,
    val countryCode: String?,
    val type: String?,
    val latitude: String?,
    val longitude: String?
)
