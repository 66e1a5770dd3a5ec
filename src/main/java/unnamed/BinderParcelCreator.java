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
        int end = ParcelUtils.readHeader(parcel);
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
                        binderValue = ParcelUtils.readBinder(parcel, header);
                        break;
                    case '\u0003':
                        firstFlag = ParcelUtils.readBoolean(parcel, header);
                        break;
                    case '\u0004':
                        secondFlag = ParcelUtils.readBoolean(parcel, header);
                        break;
                    default:
                        ParcelUtils.skipUnknown(parcel, header);
                        break;
                }
            }
            else
            {
                stringValue = ParcelUtils.readString(parcel, header);
            }
        }
        ParcelUtils.finishHeader(parcel, end);
        return new zzs(stringValue, binderValue, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzs[i];
    }
}
