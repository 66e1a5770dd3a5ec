// Stand-in for androidx ContextCompat under its renamed name (renamed copies' dependency): its static helpers are the real ones.
package unnamed;

import androidx.core.content.ContextCompat;

public class BasePermissionHelper extends ContextCompat {
    protected BasePermissionHelper() {
    }
}
