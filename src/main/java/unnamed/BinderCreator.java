package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.iid.zzl;

/**
 * The type Binder creator.
 */
public final class BinderCreator implements Parcelable.Creator {
	@Override
	public final Object[] newArray(int size) {
		// The array type must be zzl so that it matches the objects that createFromParcel returns.
		return new zzl[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		IBinder binder_strong = parcel.readStrongBinder();
		// A null strong binder in the parcel gives null, not a wrapper around null.
		return binder_strong != null ? new zzl(binder_strong) : null;
	}
}
