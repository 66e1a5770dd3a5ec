// Stand-in for the IMeasurementService interface (renamed copies' dependency): receives events with their app metadata.
package unnamed;

import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzh;

public interface MeasurementServiceInterface {
    String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    /** event may be null: then only the app metadata is sent. */
    void send(zzad event, zzh appInfo);
}
