// Stand-in for Play services' sign-in result callbacks of the GoogleApiManager (the copies also call
// it tu0; callers mended). SignInConnectionHandler is the implementation.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface SignInCallbacks {
    void failSignIn(ConnectionResult connectionResult);
}
