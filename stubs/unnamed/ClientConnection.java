// Stand-in for Play services' per-API connection of the GoogleApiManager (the copies also call it
// ClientRecord; callers mended): the client, its manager, the calls waiting on it and the count of
// method invocations logged for telemetry (version).
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class ClientConnection<O extends ApiOptions> {
    public final ApiManager manager;
    public final Api.Client client;
    public final Queue<ApiCall> pending = new LinkedList<>();
    public int version;

    public ClientConnection(ApiManager manager, Api.Client client) {
        this.manager = manager;
        this.client = client;
    }

    /** The connection was suspended for the given cause: the waiting calls fail. */
    public void dispatch(int cause) {
        failAll(new Status(20, "The connection to Google Play services was lost (cause " + cause + ")."), null);
    }

    /** The connection failed: the waiting calls fail with e, or with a status made from the result. */
    public void notifyFailure(ConnectionResult connectionResult, Exception e) {
        failAll(new Status(17, "Connection failed with: " + connectionResult, connectionResult.resolution, connectionResult), e);
    }

    private void failAll(Status status, Exception e) {
        List<ApiCall> calls;
        synchronized (pending) {
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (ApiCall call : calls) {
            if (e != null) {
                call.fail(e);
            } else {
                call.setFailure(status);
            }
        }
    }
}
