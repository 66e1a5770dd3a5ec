package unnamed;

import com.google.android.gms.internal.measurement.zzr;

/**
 * Base class for implementations of the IMeasurementService binder interface.
 */
public abstract class MeasurementServiceBase extends zzr implements MeasurementServiceInterface {

    public MeasurementServiceBase() {
        // This descriptor is the interface token; callers must write the same string.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }
}
