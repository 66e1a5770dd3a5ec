// Stand-in for Play services' sign-in zai (a sign-in request wrapping a resolve-account request), a
// SafeParcelable read by unnamed.AuthResultCreator.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.zat;

import unnamed.AuthResultCreator;
import unnamed.ObjectEquality;

public class zai implements SafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zai> CREATOR = new AuthResultCreator();

    public final int versionCode;
    public final zat request;

    public zai(int versionCode, zat request) {
        this.versionCode = versionCode;
        this.request = request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ObjectEquality.beginObjectHeader(out, 20293);
        ObjectEquality.writeInt(out, 1, versionCode);
        ObjectEquality.writeParcelable(out, 2, request, flags, false);
        ObjectEquality.finishObjectHeader(out, start);
    }
}
