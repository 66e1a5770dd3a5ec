// Stand-in for Play services' internal zzq (a certificate-check result), named by the copies only as a
// return type of unnamed.ServiceBridge.
package com.google.android.gms.common;

public final class zzq {
}
