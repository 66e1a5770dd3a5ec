/*
 * Binder proxy for the Google Play services client telemetry service, identified to the base class
 * by that service's interface descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.base.zaa;

public final class ClientTelemetryProxy extends zaa implements IInterface {
    public ClientTelemetryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
