package com.galsabex.lastminuteflights.model

/**
 * Body of the event request: an event name and the user it belongs to.
 */
data class EventData(
    val event: String?,
    val userId: String?
)
