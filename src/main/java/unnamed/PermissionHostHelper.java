package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

/**
 * Per its exception messages, this is for hosts below API 23. Both request methods always throw,
 * and d always returns false.
 */
public class PermissionHostHelper<T> extends zp1<T> {

    public PermissionHostHelper(T host) {
        super(host);
    }

    @Override
    public boolean d(String perm) {
        return false;
    }

    @Override
    public void a(int requestCode, String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public void e(String rationale,
                                                                String positiveButton,
                                                                String negativeButton,
                                                                int theme,
                                                                int requestCode,
                                                                String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public Context b() {
        if (a instanceof Activity) {
            return (Activity) a;
        } else if (a instanceof wa) {
            return ((wa) a).n();
        } else if (a instanceof Fragment) {
            return ((Fragment) a).getActivity();
        } else {
            throw new IllegalStateException("Unknown host: " + a);
        }
    }
}
