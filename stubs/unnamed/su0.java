// Stand-in for Play services' runnable (minified su0) that delivers a sign-in response on the handler:
// a failure goes to the sign-in callbacks, a success grants the required scopes; then the sign-in
// client disconnects.
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.signin.internal.zak;

public final class su0 implements Runnable {
    public final SignInClientImpl signIn;
    public final zak response;

    public su0(SignInClientImpl signIn, zak response) {
        this.signIn = signIn;
        this.response = response;
    }

    @Override
    public void run() {
        ConnectionResult result = response.connectionResult;
        SignInConnectionHandler callbacks = (SignInConnectionHandler) signIn.clientCallbacks;
        if (result.c == 0) {
            callbacks.grantedScopes = signIn.requiredScopes;
        } else {
            callbacks.failSignIn(result);
        }
        ((ApiClient<?>) signIn.signInClient).disconnect();
    }
}
