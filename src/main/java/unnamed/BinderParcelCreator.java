package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzs;

public final class BinderParcelCreator implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = ObjectEquality.validateObjectHeader(parcel);
        String stringValue = null;
        IBinder binderValue = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0001')
            {
                switch (fieldId)
                {
                    case '\u0002':
                        binderValue = ObjectEquality.readIBinder(parcel, header);
                        break;
                    case '\u0003':
                        firstFlag = ObjectEquality.readBoolean(parcel, header);
                        break;
                    case '\u0004':
                        secondFlag = ObjectEquality.readBoolean(parcel, header);
                        break;
                    default:
                        ObjectEquality.skipUnknownField(parcel, header);
                        break;
                }
            }
            else
            {
                stringValue = ObjectEquality.createString(parcel, header);
            }
        }
        ObjectEquality.ensureAtEnd(parcel, end);
        return new zzs(stringValue, binderValue, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzs[i];
    }
}
