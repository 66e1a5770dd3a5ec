// Stand-in for the ads SDK's pipeline task names (zzfef).
package com.google.android.gms.internal.ads;

public enum zzfef {
    GENERATE_SIGNALS
}
