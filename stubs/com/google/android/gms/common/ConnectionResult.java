// Stand-in for Play services' ConnectionResult (status code and resolution of a connection attempt);
// only the members the copies call. Field c is the status code, as the copies name it.
package com.google.android.gms.common;

import android.app.PendingIntent;

public final class ConnectionResult {
    public final int c;
    public final PendingIntent resolution;

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this.c = statusCode;
        this.resolution = resolution;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + c + ", resolution=" + resolution + "}";
    }
}
