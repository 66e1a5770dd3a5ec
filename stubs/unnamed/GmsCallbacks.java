// Stand-in for Play services' IGmsCallbacks binder interface; the copies only pass its binder.
package unnamed;

import android.os.IInterface;

public interface GmsCallbacks extends IInterface {
}
