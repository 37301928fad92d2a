package com.galsabex.lastminuteflights.ui.main;

/**
 * Member injector of MainActivity: the activity component implements it, and base.BaseActivity injects
 * the activity's fields through it.
 */
public interface MainActivityInjector {
}
