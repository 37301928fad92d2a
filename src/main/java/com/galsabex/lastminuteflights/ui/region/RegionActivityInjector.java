package com.galsabex.lastminuteflights.ui.region;

/**
 * Member injector of RegionActivity: the activity component implements it, and base.BaseActivity injects
 * the activity's fields through it.
 */
public interface RegionActivityInjector {
}
