package unnamed;

import android.os.Bundle;

/**
 * Base of the screens that only ask for permissions and consents and then close (they show no
 * content of their own): they open and close without a transition.
 */
public class BasePermissionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
