// Stand-in for Play services' API call base (zai): a call queued on a ClientConnection; ApiTaskCall
// implements it. Not generic: ApiTaskCall overrides its methods through the plain name.
package unnamed;

import android.os.DeadObjectException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public abstract class ApiCall {
    public final int type;

    public ApiCall(int type) {
        this.type = type;
    }

    public abstract void setFailure(Status status);

    public abstract void fail(Exception e);

    public abstract void doExecute(ClientConnection<?> clientConnection) throws DeadObjectException;

    public abstract void register(TaskTracker taskTracker, boolean cancelable);

    public abstract boolean shouldAutoResolve(ClientConnection<?> clientConnection);

    public abstract Feature[] getRequiredFeatures(ClientConnection<?> clientConnection);
}
