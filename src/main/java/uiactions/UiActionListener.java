package uiactions;

/**
 * Member injector of CurrencyActivity4: the activity component implements it, and base.BaseActivity injects
 * the activity's fields through it.
 */
public interface UiActionListener {
}
