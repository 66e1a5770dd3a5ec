/*
 * Binder interface for a remote service, declaring a caller check, a readiness query and a
 * service-info lookup. Each call can fail with RemoteException across the process boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzn;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

public interface ServiceBridge extends IInterface {
    public boolean checkCaller(zzs caller, CallbackHandle callback) throws RemoteException;
    public boolean isReady() throws RemoteException;
    public zzq getServiceInfo(zzn serviceProperties) throws RemoteException;
}
