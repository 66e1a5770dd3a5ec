// Stand-in for the measurement SDK client (gms internal measurement zzee); the copies only hold a reference to it.
package com.google.android.gms.internal.measurement;

public class zzee {
}
