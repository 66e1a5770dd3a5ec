// Stand-in for androidx.browser's ICustomTabsService binder interface (renamed copies' dependency).
package unnamed;

import android.os.IInterface;

public interface ServiceHandle extends IInterface {
}
