// Stand-in for Play services' Scope (an OAuth scope URI), a SafeParcelable; only the members the copies call.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.ObjectEquality;

public final class Scope implements SafeParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel parcel) {
            int end = ObjectEquality.validateObjectHeader(parcel);
            int versionCode = 0;
            String uri = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        versionCode = ObjectEquality.readInt(parcel, header);
                        break;
                    case 2:
                        uri = ObjectEquality.createString(parcel, header);
                        break;
                    default:
                        ObjectEquality.skipUnknownField(parcel, header);
                }
            }
            ObjectEquality.ensureAtEnd(parcel, end);
            return new Scope(versionCode, uri);
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        if (scopeUri == null || scopeUri.trim().isEmpty()) {
            throw new IllegalArgumentException("scopeUri must not be null or empty");
        }
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    public Scope(String scopeUri) {
        this(1, scopeUri);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Scope && scopeUri.equals(((Scope) obj).scopeUri));
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }

    @Override
    public String toString() {
        return scopeUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ObjectEquality.beginObjectHeader(out, 20293);
        ObjectEquality.writeInt(out, 1, versionCode);
        ObjectEquality.writeString(out, 2, scopeUri, false);
        ObjectEquality.finishObjectHeader(out, start);
    }
}
