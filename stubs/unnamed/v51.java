// Stand-in for Play services' ISignInService binder proxy (minified v51).
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public class v51 extends zaa {
    public v51(IBinder remote) {
        super(remote, "com.google.android.gms.signin.internal.ISignInService");
    }
}
