// Stand-in for the ads SDK's media content handler (zzbfl).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import unnamed.WrappedObject;

public interface zzbfl {
    boolean zzr(WrappedObject view) throws RemoteException;

    boolean zzs(WrappedObject view) throws RemoteException;
}
