package com.galsabex.lastminuteflights.ui.loader;

/**
 * Member injector of LoadingActivity: the activity component implements it, and base.BaseActivity injects
 * the activity's fields through it.
 */
public interface LoadingActivityInjector {
}
