// Stand-in for the ads SDK's zzfmd; the copies only read it from a static field.
package com.google.android.gms.internal.ads;

public class zzfmd {
}
