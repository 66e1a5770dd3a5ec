// Stand-in for the ads SDK's zzdqf; the copies only pass it on.
package com.google.android.gms.internal.ads;

public class zzdqf {
}
