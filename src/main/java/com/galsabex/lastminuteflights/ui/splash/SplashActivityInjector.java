package com.galsabex.lastminuteflights.ui.splash;

/**
 * Member injector of SplashActivity: the activity component implements it, and base.BaseActivity injects
 * the activity's fields through it.
 */
public interface SplashActivityInjector {
}
