// Stand-in for Play services' internal tasks zza (a plain Handler on a given Looper).
package com.google.android.gms.internal.tasks;

import android.os.Handler;
import android.os.Looper;

public class zza extends Handler {
    public zza(Looper looper) {
        super(looper);
    }
}
