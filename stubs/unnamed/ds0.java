// Stand-in for Play services' sign-in Storage (minified ds0): a(context) gives the store, b() the saved
// default account. Sign-in is not rebuilt, so no account is ever saved and b() gives null.
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class ds0 {
    private static ds0 instance;

    public volatile GoogleSignInAccount savedAccount;

    public static synchronized ds0 a(Context context) {
        if (instance == null) {
            instance = new ds0();
        }
        return instance;
    }

    public GoogleSignInAccount b() {
        return savedAccount;
    }
}
