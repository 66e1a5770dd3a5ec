// Stand-in for the ads SDK's MobileAds: initialization finishes at once, with no adapter ready.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.Collections;

import unnamed.InitializationStatus;
import unnamed.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus(Collections.<String, Boolean>emptyMap()));
        }
    }
}
