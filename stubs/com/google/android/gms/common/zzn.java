// Stand-in for Play services' internal zzn (a certificate-check query), named by the copies only as a
// parameter type of unnamed.ServiceBridge.
package com.google.android.gms.common;

public final class zzn {
}
