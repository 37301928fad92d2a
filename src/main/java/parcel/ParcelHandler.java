package parcel;

/**
 * Member injector of RegionActivity: the activity component implements it, and base.BaseActivity injects
 * the activity's fields through it.
 */
public interface ParcelHandler {
}
