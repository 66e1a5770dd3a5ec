// Stand-in for Play services' Status (result code of an API call); only the members the copies call.
// Fields as the copies name them: c status code, d message, e resolution, f connection result.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;

public final class Status {
    public final int c;
    public final String d;
    public final PendingIntent e;
    public final ConnectionResult f;

    public Status(int statusCode, String message, PendingIntent resolution, ConnectionResult connectionResult) {
        this.c = statusCode;
        this.d = message;
        this.e = resolution;
        this.f = connectionResult;
    }

    public Status(int statusCode, String message) {
        this(statusCode, message, null, null);
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + c + ", message=" + d + ", resolution=" + e + "}";
    }
}
