/*
 * Client-side Binder proxy for the broker. getService writes an interface token, the callbacks'
 * binder and the request into a Parcel, and runs transaction 46 on the remote binder. It then
 * rethrows any exception that the reply carries.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class GmsServiceBrokerProxy implements GmsServiceBroker {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void getService(GmsCallbacks getServiceCallbacks, GetServiceRequest getServiceRequest) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The remote side checks this descriptor token before it reads the rest of the parcel.
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            data.writeStrongBinder(getServiceCallbacks.asBinder());
            // The 1 marks a non-null request ahead of its fields, the usual Parcelable presence
            // flag.
            data.writeInt(1);
            GetServiceRequestCreator.writeGetServiceRequest(getServiceRequest, data, 0);
            // Flag 0 makes the call synchronous, so reply is filled before readException inspects
            // it.
            remote.transact(46, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            // sneakyThrow rethrows the RemoteException unchanged, even though getService declares
            // no checked exceptions.
            throw sneakyThrow(e);
        } finally {
            // Both parcels are recycled on every path, including when transact or readException
            // throws.
            reply.recycle();
            data.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
