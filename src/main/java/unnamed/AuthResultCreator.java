package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

public final class AuthResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zai[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ObjectEquality.validateObjectHeader(parcel);
        zat zat = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    i = ObjectEquality.readInt(parcel, header);
                    break;
                case '\u0002':
                    zat = ObjectEquality.createParcelable(parcel, header, zat.CREATOR);
                    break;
                default:
                    ObjectEquality.skipUnknownField(parcel, header);
                    break;
            }
        }
        ObjectEquality.ensureAtEnd(parcel, end);
        return new zai(i, zat);
    }
}
