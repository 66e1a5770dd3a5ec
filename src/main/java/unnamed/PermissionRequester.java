package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

/**
 * Holds no state of its own. Every method delegates to the host activity, with requests and checks
 * going through ActivityCompat.
 */
public class PermissionRequester extends BaseSupportPermissionsHelper<AppCompatActivity> {
    public PermissionRequester(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void requestPermissions(int i, String... strArr) {
        // The request code i is passed on unchanged.
        ActivityCompat.requestPermissions(host, strArr, i);
    }

    @Override
    public Context getContext() {
        return host;
    }

    @Override
    public boolean shouldShowRationale(String str) {
        AppCompatActivity activity = host;
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, str);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return host.getSupportFragmentManager();
    }
}
