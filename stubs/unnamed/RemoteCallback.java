// Stand-in for androidx.browser's ICustomTabsCallback binder interface (renamed copies' dependency).
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteCallback extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

    /** The local binder side of the callback. */
    abstract class Base extends Binder implements RemoteCallback {
        public Base() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
