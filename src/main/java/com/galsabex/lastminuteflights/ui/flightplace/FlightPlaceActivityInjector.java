package com.galsabex.lastminuteflights.ui.flightplace;

/**
 * Member injector of FlightPlaceActivity: the activity component implements it, and base.BaseActivity injects
 * the activity's fields through it.
 */
public interface FlightPlaceActivityInjector {
}
