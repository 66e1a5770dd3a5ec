// Stand-in for firebase-iid's binder wrapper zzl (read back by the BinderCreator copy); holds the binder.
package com.google.firebase.iid;

import android.os.IBinder;

public class zzl {
    public final IBinder binder;

    public zzl(IBinder binder) {
        this.binder = binder;
    }
}
