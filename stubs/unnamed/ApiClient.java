// Stand-in for Play services' BaseGmsClient (the copies also call it BaseGmsClient and bw0; callers
// mended): a client bound to a Play services service. Play services are not rebuilt, so nothing binds
// and getService() fails until a subclass sets service.
package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public abstract class ApiClient<T extends IInterface> implements Api.Client {
    public interface ConnectionProgressReportCallbacks {
        void onReportServiceBinding(ConnectionResult connectionResult);
    }

    private final Context context;
    private final int serviceId;
    protected volatile T service;
    protected volatile boolean connecting;
    protected volatile ConnectionTelemetryConfiguration telemetryConfiguration;

    public ApiClient(Context context, int serviceId) {
        this.context = context;
        this.serviceId = serviceId;
    }

    public Context getContext() {
        return context;
    }

    public int getGCoreServiceId() {
        return serviceId;
    }

    public T getService() throws DeadObjectException {
        T current = service;
        if (current == null) {
            throw new DeadObjectException();
        }
        return current;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean hasConnectionInfo() {
        return telemetryConfiguration != null;
    }

    public ConnectionTelemetryConfiguration getTelemetryConfiguration() {
        return telemetryConfiguration;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public int getMinApkVersion() {
        return 12451000;
    }

    public void disconnect() {
        connecting = false;
        service = null;
    }

    @Override
    public void disconnect(String reason) {
        disconnect();
    }
}
