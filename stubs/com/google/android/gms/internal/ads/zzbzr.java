// Stand-in for the ads SDK's logger (zzbzr); only the members the copies call.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzbzr {
    private static final String TAG = "Ads";

    public static void zzh(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void zzj(String message) {
        Log.w(TAG, message);
    }

    public static void zzl(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
