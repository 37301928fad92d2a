package com.galsabex.lastminuteflights.model

/**
 * Body of the ads list reply.
 */
data class AdsResponse(
    val inlineItems: List<AdsData>?
)
