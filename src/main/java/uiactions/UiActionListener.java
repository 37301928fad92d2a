package uiactions;

/**
 * Member injector of CurrencyActivity: the activity component implements it, and base.BaseActivity injects
 * the activity's fields through it.
 */
public interface UiActionListener {
}
