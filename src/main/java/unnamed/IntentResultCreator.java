package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zaa;

public final class IntentResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ObjectEquality.validateObjectHeader(parcel);
        int versionCode = 0;
        Intent intent = null;
        int resultCode = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch ((char) readHeader) {
                case '\u0001':
                    versionCode = ObjectEquality.readInt(parcel, readHeader);
                    break;
                case '\u0002':
                    resultCode = ObjectEquality.readInt(parcel, readHeader);
                    break;
                case '\u0003':
                    intent = ObjectEquality.createParcelable(parcel, readHeader, Intent.CREATOR);
                    break;
                default:
                    ObjectEquality.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ObjectEquality.ensureAtEnd(parcel, validateObjectHeader);
        return new zaa(versionCode, resultCode, intent);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new zaa[size];
    }
}
