package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Holds no state of its own. Every method delegates to the base field a, with requests and checks
 * going through x5.
 */
public class PermissionRequester extends wp1<q0> {
    public PermissionRequester(q0 activity) {
        super(activity);
    }

    @Override
    public void a(int i, String... strArr) {
        // The request code i is passed on unchanged.
        x5.d(a, strArr, i);
    }

    @Override
    public Context b() {
        return a;
    }

    @Override
    public boolean d(String str) {
        q0 activity = a;
        return x5.e(activity, str);
    }

    @Override
    public FragmentManager f() {
        return a.p();
    }
}
