// Stand-in for Firebase Remote Config's Play services client (legacy zzv).
package com.google.android.gms.internal.config;

import android.content.Context;

import unnamed.ApiClientWrapper;

public class zzv extends ApiClientWrapper {
    public zzv(Context context) {
        super(context);
    }
}
