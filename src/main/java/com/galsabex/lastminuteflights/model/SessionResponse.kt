package com.galsabex.lastminuteflights.model

/**
 * Body of the ads session reply: the session id that the ads list request carries.
 */
data class SessionResponse(
    val sid: String?
)
