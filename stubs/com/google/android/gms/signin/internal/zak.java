// Stand-in for Play services' sign-in zak (a sign-in response: connection result and the resolved
// account response); only the constructor the copies call, holding its values.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;

public class zak {
    public final int versionCode;
    public final ConnectionResult connectionResult;
    public final Object resolveAccountResponse;

    public zak(int versionCode, ConnectionResult connectionResult, Object resolveAccountResponse) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }
}
