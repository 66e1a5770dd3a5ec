/*
 * RemoteCallback base that holds a Handler on the main looper, created in the constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerHolder extends RemoteCallback.Base {

    public Handler handler;

    public MainHandlerHolder(ServiceConnectionInfo serviceConnectionInfo) {
        this.handler = new Handler(Looper.getMainLooper());
    }
}
