package app.measurement;

import com.google.android.gms.internal.measurement.zzee;

/**
 * Carries one zzee reference, set once at construction and final afterwards.
 */
public final class MeasurementWrapper {
    public final zzee value;

    public MeasurementWrapper(zzee value) {
        this.value = value;
    }
}
