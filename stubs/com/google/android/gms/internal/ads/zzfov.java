// Stand-in for the ads SDK's Function (zzfov).
package com.google.android.gms.internal.ads;

public interface zzfov {
    Object apply(Object input);
}
