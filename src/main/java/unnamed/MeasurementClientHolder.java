/*
 * Keeps a final reference to the zzee instance given at construction.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzee;

public class MeasurementClientHolder {
    public final zzee client;

    public MeasurementClientHolder(zzee client) {
        this.client = client;
    }
}
