package com.galsabex.lastminuteflights.ui.calendar;

/**
 * Member injector of CalendarActivity: the activity component implements it, and base.BaseActivity injects
 * the activity's fields through it.
 */
public interface CalendarActivityInjector {
}
