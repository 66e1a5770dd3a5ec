/*
 * Drives a sign-in connection. Once connected, it builds a sign-in request from the client's
 * account and its integer e, then sends it over the client's service with this object as the
 * callback. If sending fails, a failure result is posted to the handler rather than thrown. A
 * failed connection goes to clientCallbacks, and a suspended one disconnects signInClient; the
 * constructor sets neither field, so both must be assigned before these callbacks run.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import java.util.Objects;
import java.util.Set;

public final class SignInClientImpl extends t51 implements ApiClientBase.ConnectionCallbacks, ApiClientBase.ConnectionFailedListener {
    public static final Api.AbstractClientBuilder<? extends d61, SignInOptions> DEFAULT_BUILDER = c61.c;
    public final Handler handler;
    public final Api.AbstractClientBuilder<? extends d61, SignInOptions> builder = DEFAULT_BUILDER;
    public SignInCallbacks clientCallbacks;
    public final ClientSettings clientSettings;
    public d61 signInClient;
    public final Context context;
    public final Set<Scope> requiredScopes;

    public SignInClientImpl(Context context, Handler handler,
                            ClientSettings clientSettings) {
        this.context = context;
        this.handler = handler;
        aw0.i(clientSettings, "ClientSettings must not be null");
        this.clientSettings = clientSettings;
        this.requiredScopes = clientSettings.scopes;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        r51 client = (r51) this.signInClient;
        Objects.requireNonNull(client);
        aw0.i(this, "Expecting a valid ISignInCallbacks");
        try {
            Account account = client.c.account;
            // With no account in the client settings, a placeholder account of type com.google
            // stands in.
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }
            GoogleSignInAccount googleSignInAccount = null;
            // A placeholder name, whether filled in above or already present, makes the
            // GoogleSignInAccount come from ds0.a(context).b(); any other account sends null.
            if ("<<default account>>".equals(account.name)) {
                googleSignInAccount = ds0.a(client.getContext()).b();
            }
            Integer num = client.e;
            // A null e ends in a NullPointerException here, which the RemoteException handler does
            // not catch.
            Objects.requireNonNull(num, "null reference");
            zai request = new zai(1, new zat(account, num.intValue(), googleSignInAccount));
            zaa service = (v51) client.getService();
            // write the sign-in request and this callback into a parcel and send it as transaction 12
            Parcel parcel = service.zaa();
            zac.zac(parcel, request);
            zac.zad(parcel, this);
            service.zac(12, parcel);
        } catch (RemoteException e) {
            try {
                // lets the RemoteException handler below compile
                if (false) {
                    throw (RemoteException) null;
                }
                // The failure result is posted through the handler, so su0 runs on the handler's
                // thread instead of inside this call.
                this.handler.post(new su0(this, new zak(1, new ConnectionResult(8, null), null)));
            } catch (RemoteException ignored) {
                Log.wtf("SignInClientImpl", "ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.", e);
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ((SignInConnectionHandler) this.clientCallbacks).failSignIn(connectionResult);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ((ApiClient) this.signInClient).disconnect();
    }
}
