// Stand-in for the Play services helper that turns a failed binder call into a Status
// (status code 19, REMOTE_EXCEPTION).
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ExceptionConverter {
    private ExceptionConverter() {
    }

    public static Status convert(RemoteException e) {
        return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }
}
