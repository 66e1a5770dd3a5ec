// Stand-in for Play services' sign-in zaa (an auth result: version, result code, resolution intent),
// a SafeParcelable read by unnamed.IntentResultCreator.
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.IntentResultCreator;
import unnamed.ObjectEquality;

public class zaa implements SafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zaa> CREATOR = new IntentResultCreator();

    public final int versionCode;
    public final int resultCode;
    public final Intent resolutionIntent;

    public zaa(int versionCode, int resultCode, Intent resolutionIntent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.resolutionIntent = resolutionIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ObjectEquality.beginObjectHeader(out, 20293);
        ObjectEquality.writeInt(out, 1, versionCode);
        ObjectEquality.writeInt(out, 2, resultCode);
        ObjectEquality.writeParcelable(out, 3, resolutionIntent, flags, false);
        ObjectEquality.finishObjectHeader(out, start);
    }
}
