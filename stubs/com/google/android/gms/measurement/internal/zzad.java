// Stand-in for the measurement event parcel (gms measurement internal zzad); holds an event name and its parameters.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class zzad {
    public final String name;
    public final Bundle params;

    public zzad(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
