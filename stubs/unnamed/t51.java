// Stand-in for Play services' ISignInCallbacks binder stub (minified t51): a local Binder that is its
// own interface.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class t51 extends Binder implements IInterface {
    public t51() {
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
