/*
 * Rebuilds a Feature from a parcel by reading tagged fields until the object's end position. Field
 * 1 holds a string, 2 an int and 3 a long, and any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

public final class FeatureCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ObjectEquality.validateObjectHeader(parcel);
        String flagForPackage = null;
        // Fields absent from the parcel keep these defaults: null, 0 and −1.
        int flagForVersion = 0;
        long flagForTimestamp = -1L;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, which hold the field id.
            switch ((char) header) {
                case 1:
                    flagForPackage = ObjectEquality.createString(parcel, header);
                    break;
                case 2:
                    flagForVersion = ObjectEquality.readInt(parcel, header);
                    break;
                case 3:
                    flagForTimestamp = ObjectEquality.readLong(parcel, header);
                    break;
                default:
                    ObjectEquality.skipUnknownField(parcel, header);
            }
        }

        ObjectEquality.ensureAtEnd(parcel, end);
        return new Feature(flagForPackage, flagForVersion, flagForTimestamp);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Feature[i];
    }
}
