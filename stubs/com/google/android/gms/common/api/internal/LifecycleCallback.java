// Stand-in for Play services' LifecycleCallback (hooks replayed from a host fragment's lifecycle);
// only the members the copies call, under the copies' names: d onCreate, g onStart, e onResume, h onStop.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    public void d(Bundle savedInstanceState) {
    }

    public void g() {
    }

    public void e() {
    }

    public void h() {
    }
}
