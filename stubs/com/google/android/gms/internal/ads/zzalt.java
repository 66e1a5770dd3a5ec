// Stand-in for the ads SDK's network response (zzalt); the copies only pass it on.
package com.google.android.gms.internal.ads;

public class zzalt {
}
