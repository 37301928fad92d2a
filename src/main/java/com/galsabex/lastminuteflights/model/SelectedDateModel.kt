package com.galsabex.lastminuteflights.model

import java.io.Serializable

/**
 * Departure and return date of the search, as yyyy-MM-dd text.
 */
data class SelectedDateModel(
    val startDate: String?,
    val endDate: String?
) : Serializable
