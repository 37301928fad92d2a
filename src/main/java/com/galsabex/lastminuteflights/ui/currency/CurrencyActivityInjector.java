package com.galsabex.lastminuteflights.ui.currency;

/**
 * Member injector of CurrencyActivity: the activity component implements it, and base.BaseActivity injects
 * the activity's fields through it.
 */
public interface CurrencyActivityInjector {
}
