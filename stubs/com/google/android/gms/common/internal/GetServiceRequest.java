// Stand-in for Play services' GetServiceRequest (what a client asks the service broker for), a
// SafeParcelable; fields b..o as the copies name them, in field-id order 1..15 without 9.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.GetServiceRequestCreator;

public class GetServiceRequest implements SafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();

    public final int b;
    public final int c;
    public int d;
    public String e;
    public IBinder f;
    public Scope[] g;
    public Bundle h;
    public Account i;
    public Feature[] j;
    public Feature[] k;
    public boolean l;
    public int m;
    public boolean n;
    public String o;

    public GetServiceRequest(int version, int serviceId, int clientLibraryVersion, String callingPackage,
                             IBinder accountAccessor, Scope[] scopes, Bundle extraArgs, Account account,
                             Feature[] defaultFeatures, Feature[] apiFeatures, boolean requestingTelemetryConfiguration,
                             int connectionTimeoutMs, boolean requestingSessionId, String attributionTag) {
        this.b = version;
        this.c = serviceId;
        this.d = clientLibraryVersion;
        this.e = callingPackage;
        this.f = accountAccessor;
        this.g = scopes;
        this.h = extraArgs == null ? new Bundle() : extraArgs;
        this.i = account;
        this.j = defaultFeatures;
        this.k = apiFeatures;
        this.l = requestingTelemetryConfiguration;
        this.m = connectionTimeoutMs;
        this.n = requestingSessionId;
        this.o = attributionTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        GetServiceRequestCreator.writeGetServiceRequest(this, out, flags);
    }
}
