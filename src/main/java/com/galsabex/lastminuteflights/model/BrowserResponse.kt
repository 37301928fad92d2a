package com.galsabex.lastminuteflights.model

/**
 * Body of the referral reply: the booking page URL to open.
 */
data class BrowserResponse(
    val url: String?
)
