package places;

/**
 * Member injector of SplashActivity: the activity component implements it, and base.BaseActivity injects
 * the activity's fields through it.
 */
public interface PlaceListener {
}
