package com.galsabex.lastminuteflights.model

import java.io.Serializable

/**
 * One place (airport or city) as the autocomplete and the default route JSON give it.
 */
data class FLIGHTLOCModel(
    val airportName: String?,
    val airportCode: String?,
    val cityName: String?,
    val country: String?,
    val region: String?,
    val latitude: String?,
    val longitude: String?,
    val countryCode: String?,
    val type: String?,
    val locationid: String?,
    val timezone: String?,
    val utc: String?,
    val images: List<String>?
) : Serializable
