package com.galsabex.lastminuteflights.model

import com.galsabex.lastminuteflights.ui.flightplace.DestResult

/**
 * Body of the place autocomplete reply.
 */
data class PlaceResponse(
    val data: List<DestResult>?
)
