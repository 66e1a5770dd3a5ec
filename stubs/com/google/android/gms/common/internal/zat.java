// Stand-in for Play services' internal zat (a resolve-account request: account, session id, saved
// sign-in account), a SafeParcelable.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.ObjectEquality;

public class zat implements SafeParcelable {
    public static final Parcelable.Creator<zat> CREATOR = new Parcelable.Creator<zat>() {
        @Override
        public zat createFromParcel(Parcel parcel) {
            int end = ObjectEquality.validateObjectHeader(parcel);
            int versionCode = 0;
            Account account = null;
            int sessionId = 0;
            GoogleSignInAccount signInAccount = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        versionCode = ObjectEquality.readInt(parcel, header);
                        break;
                    case 2:
                        account = ObjectEquality.createParcelable(parcel, header, Account.CREATOR);
                        break;
                    case 3:
                        sessionId = ObjectEquality.readInt(parcel, header);
                        break;
                    case 4:
                        signInAccount = ObjectEquality.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                        break;
                    default:
                        ObjectEquality.skipUnknownField(parcel, header);
                }
            }
            ObjectEquality.ensureAtEnd(parcel, end);
            return new zat(versionCode, account, sessionId, signInAccount);
        }

        @Override
        public zat[] newArray(int size) {
            return new zat[size];
        }
    };

    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public zat(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    public zat(Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this(2, account, sessionId, signInAccount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ObjectEquality.beginObjectHeader(out, 20293);
        ObjectEquality.writeInt(out, 1, versionCode);
        ObjectEquality.writeParcelable(out, 2, account, flags, false);
        ObjectEquality.writeInt(out, 3, sessionId);
        ObjectEquality.writeParcelable(out, 4, signInAccount, flags, false);
        ObjectEquality.finishObjectHeader(out, start);
    }
}
