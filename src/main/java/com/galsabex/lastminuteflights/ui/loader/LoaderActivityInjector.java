package com.galsabex.lastminuteflights.ui.loader;

/**
 * Member injector of LoaderActivity: the activity component implements it, and base.BaseActivity injects
 * the activity's fields through it.
 */
public interface LoaderActivityInjector {
}
