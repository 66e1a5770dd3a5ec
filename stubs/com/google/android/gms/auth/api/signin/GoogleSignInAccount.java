// Stand-in for Play services' GoogleSignInAccount. Sign-in is not rebuilt: the copies only pass it
// along, so it holds nothing and parcels as an empty SafeParcel object.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.ObjectEquality;

public class GoogleSignInAccount implements SafeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel parcel) {
            int end = ObjectEquality.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ObjectEquality.skipUnknownField(parcel, parcel.readInt());
            }
            ObjectEquality.ensureAtEnd(parcel, end);
            return new GoogleSignInAccount();
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ObjectEquality.finishObjectHeader(out, ObjectEquality.beginObjectHeader(out, 20293));
    }
}
