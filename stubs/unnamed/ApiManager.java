// Stand-in for Play services' GoogleApiManager: the connections per ApiKey, the handler their work is
// posted to (message 18 delivers a TelemetryMessage, kept in telemetry) and the telemetry switch.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiManager {
    public final Map<ApiKey<?>, ClientConnection<?>> clientConnections = new ConcurrentHashMap<>(5, 0.75f, 1);
    public final List<TelemetryMessage> telemetry = new ArrayList<>();
    public final Handler handler;
    public volatile boolean telemetryDisabled;

    public ApiManager(Looper looper) {
        this.handler = new Handler(looper, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 18) {
                    synchronized (telemetry) {
                        telemetry.add((TelemetryMessage) msg.obj);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public boolean isEnabled() {
        return !telemetryDisabled;
    }
}
