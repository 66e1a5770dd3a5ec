// Stand-in for Play services' LifecycleFragment (the host that starts activities for results).
package unnamed;

import android.content.Intent;

public interface ActivityHost {
    void startActivityForResult(Intent intent, int requestCode);
}
