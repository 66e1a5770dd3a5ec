// Stand-in for the measurement binder stub base (gms internal measurement zzr): a Binder that answers for its interface descriptor.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class zzr extends Binder implements IInterface {
    public zzr(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
