package parcel;

/**
 * Member injector of RegionActivity4: the activity component implements it, and base.BaseActivity injects
 * the activity's fields through it.
 */
public interface ParcelHandler {
}
