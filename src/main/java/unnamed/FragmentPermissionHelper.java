/*
 * Routes permission requests, rationale checks, context lookups and fragment-manager lookups to
 * the framework Fragment given as host.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

/**
 * Implementation of PermissionHelper for a Fragment host.
 */
public class FragmentPermissionHelper extends PermissionHelper<Fragment> {
  public FragmentPermissionHelper(Fragment host) {
    super(host);
  }

  @Override
  @SuppressLint("NewApi")
  public void requestPermissions(int requestCode, String... requestPermissions) {
    // Argument order flips to match the framework call, which takes the permissions first and the
    // request code second.
    host.requestPermissions(requestPermissions, requestCode);
  }

  @Override
  public Context getContext() {
    // Returns the activity the fragment is attached to, or null while it is detached.
    return host.getActivity();
  }

  @Override
  @SuppressLint("NewApi")
  public boolean shouldShowRationale(String permission) {
    return host.shouldShowRequestPermissionRationale(permission);
  }

  @Override
  public FragmentManager getFragmentManager() {
    // The child manager places any fragments the helper adds inside this host fragment.
    return host.getChildFragmentManager();
  }
}
