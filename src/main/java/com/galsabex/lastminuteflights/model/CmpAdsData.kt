package com.galsabex.lastminuteflights.model

/**
 * Body of the compare list reply.
 */
data class CmpAdsData(
    val compareToItems: List<CompareToItemsItem>?
)
