// Stand-in for the ads SDK's URL update callback (zzbsi): zze on failure, zzf with the URLs.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface zzbsi {
    void zze(String message) throws RemoteException;

    void zzf(List uris) throws RemoteException;
}
