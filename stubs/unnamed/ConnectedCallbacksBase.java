// Stand-in for Play services' internal ConnectionCallbacks (connected / suspended).
package unnamed;

import android.os.Bundle;

public interface ConnectedCallbacksBase {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
