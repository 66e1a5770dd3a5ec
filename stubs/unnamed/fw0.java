// Stand-in for Play services' IAccountAccessor binder interface (minified fw0); no members are called.
package unnamed;

import android.os.IInterface;

public interface fw0 extends IInterface {
}
