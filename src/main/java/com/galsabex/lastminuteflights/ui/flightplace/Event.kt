package com.galsabex.lastminuteflights.ui.flightplace

/**
 * A one-off message from FlightPlaceViewModel to its activity (eventFlow); none is sent yet.
 */
class Event
