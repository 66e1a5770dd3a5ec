/*
 * Writes a GetServiceRequest to a parcel as tagged fields and reads it back. Each field is
 * preceded by a header int whose low 16 bits carry its id. Reading loops over headers until the
 * end position returned by validateObjectHeader, dispatching on that id. Both sides use the same
 * ids: 1–8, then 10–15, with no field 9 written or read.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    public static void writeGetServiceRequest(GetServiceRequest request, Parcel out, int flags) {
        // objectStart marks the object opened here; it is passed to finishObjectHeader once every
        // field has been written.
        int objectStart = ObjectEquality.beginObjectHeader(out, 20293);
        int firstValue = request.b;
        // The low 16 bits of 262145 give field id 1, which matches case 1 in createFromParcel. The
        // high bits give 4, the byte size of the int that follows. The next two headers follow the
        // same pattern for ids 2 and 3.
        out.writeInt(262145);
        out.writeInt(firstValue);

        int secondValue = request.c;
        out.writeInt(262146);
        out.writeInt(secondValue);

        int thirdValue = request.d;
        out.writeInt(262147);
        out.writeInt(thirdValue);

        ObjectEquality.writeString(out, 4, request.e, false);
        ObjectEquality.writeIBinder(out, 5, request.f, false);
        // Field 6 is read back through Scope.CREATOR, and fields 10 and 11 through
        // Feature.CREATOR.
        ObjectEquality.writeTypedArray(out, 6, request.g, flags, false);
        ObjectEquality.writeBundle(out, 7, request.h, false);
        ObjectEquality.writeParcelable(out, 8, request.i, flags, false);
        ObjectEquality.writeTypedArray(out, 10, request.j, flags, false);
        ObjectEquality.writeTypedArray(out, 11, request.k, flags, false);

        boolean firstFlag = request.l;
        // 262156, 262157 and 262158 carry ids 12, 13 and 14. The booleans are written as the ints
        // 1 and 0.
        out.writeInt(262156);
        out.writeInt(firstFlag ? 1 : 0);

        int fourthValue = request.m;
        out.writeInt(262157);
        out.writeInt(fourthValue);

        boolean secondFlag = request.n;
        out.writeInt(262158);
        out.writeInt(secondFlag ? 1 : 0);

        ObjectEquality.writeString(out, 15, request.o, false);
        ObjectEquality.finishObjectHeader(out, objectStart);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's fields stop, and the loop reads up to it.
        int end = ObjectEquality.validateObjectHeader(parcel);
        // Any field id that never appears keeps its default here: 0, null or false.
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;

        String firstString = null;
        Feature[] features = null;
        Feature[] otherFeatures = null;
        boolean firstFlag = false;
        int fourthInt = 0;
        boolean secondFlag = false;
        String secondString = null;
        Account account = null;
        Bundle bundle = null;
        Scope[] scopes = null;

        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    firstInt = ObjectEquality.readInt(parcel, header);
                    break;
                case 2:
                    secondInt = ObjectEquality.readInt(parcel, header);
                    break;
                case 3:
                    thirdInt = ObjectEquality.readInt(parcel, header);
                    break;
                case 4:
                    firstString = ObjectEquality.createString(parcel, header);
                    break;
                case 5:
                    binder = ObjectEquality.readIBinder(parcel, header);
                    break;
                case 6:
                    scopes = ObjectEquality.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = ObjectEquality.createBundle(parcel, header);
                    break;
                case 8:
                    account = ObjectEquality.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    features = ObjectEquality.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    otherFeatures = ObjectEquality.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 12:
                    firstFlag = ObjectEquality.readBoolean(parcel, header);
                    break;
                case 13:
                    fourthInt = ObjectEquality.readInt(parcel, header);
                    break;
                case 14:
                    secondFlag = ObjectEquality.readBoolean(parcel, header);
                    break;
                case 15:
                    secondString = ObjectEquality.createString(parcel, header);
                    break;
                default:
                    // A field id not listed is skipped rather than causing the read to fail.
                    ObjectEquality.skipUnknownField(parcel, header);
            }
        }

        ObjectEquality.ensureAtEnd(parcel, end);
        // The argument order differs from the declaration order above. binder (field 5) comes
        // before scopes (6), bundle (7) and account (8), and then fields 10 to 15 follow in id
        // order.
        return new GetServiceRequest(firstInt, secondInt, thirdInt, firstString, binder, scopes, bundle, account, features, otherFeatures, firstFlag, fourthInt, secondFlag, secondString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GetServiceRequest[i];
    }
}
