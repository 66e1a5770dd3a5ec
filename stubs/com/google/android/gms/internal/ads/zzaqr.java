// Stand-in for the ads SDK's spam-signal collector (zzaqr); ads are not rebuilt, so it collects no signals.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class zzaqr {
    public final String afmaVersion;
    public final Context context;
    public final boolean nonagonSignals;

    private zzaqr(String afmaVersion, Context context, boolean nonagonSignals) {
        this.afmaVersion = afmaVersion;
        this.context = context;
        this.nonagonSignals = nonagonSignals;
    }

    public static zzaqr zzt(String afmaVersion, Context context, boolean nonagonSignals) {
        return new zzaqr(afmaVersion, context, nonagonSignals);
    }

    /** View signals for an impression; none are collected, so null. */
    public String zzh(Context context, View view, Activity activity) {
        return null;
    }
}
