// Stand-in for the ads SDK's remote ad manager (minified if0); only the member the copies call.
package unnamed;

import android.os.RemoteException;

public interface if0 {
    /** Pauses the ad. */
    void zzz() throws RemoteException;
}
