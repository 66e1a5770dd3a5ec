// Stand-in for Play services' internal zzs (a certificate-check query: calling package, certificate
// binder and two test-key flags), a SafeParcelable read by unnamed.BinderParcelCreator.
package com.google.android.gms.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.BinderParcelCreator;
import unnamed.ObjectEquality;

public final class zzs implements SafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzs> CREATOR = new BinderParcelCreator();

    public final String callingPackage;
    public final IBinder certificateBinder;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;

    public zzs(String callingPackage, IBinder certificateBinder, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        this.callingPackage = callingPackage;
        this.certificateBinder = certificateBinder;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ObjectEquality.beginObjectHeader(out, 20293);
        ObjectEquality.writeString(out, 1, callingPackage, false);
        ObjectEquality.writeIBinder(out, 2, certificateBinder, false);
        ObjectEquality.writeBoolean(out, 3, allowTestKeys);
        ObjectEquality.writeBoolean(out, 4, ignoreTestKeysOverride);
        ObjectEquality.finishObjectHeader(out, start);
    }
}
