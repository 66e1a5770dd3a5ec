/*
 * Declares a binder interface for a remote media session. Stub.asInterface returns the in-process
 * object when the binder has one for this descriptor, and otherwise wraps the binder in a Proxy.
 * Each Proxy call writes the interface token and its arguments into a parcel and sends a
 * transaction through the remote binder: code 3 for registerCallback, code 2 for sendMediaButton.
 * It then rethrows any exception written into the reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;

/**
 * Binder interface of a remote media session.
 */
public interface MediaSessionInterface extends IInterface {

    abstract class Stub extends Binder implements MediaSessionInterface {
        public static MediaSessionInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface inter = binder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
                // A null binder gives null. A local object that does not implement this interface
                // still gets a Proxy.
                return inter != null && inter instanceof MediaSessionInterface ? (MediaSessionInterface) inter : new Proxy(binder);
            }
        }

        public static class Proxy implements MediaSessionInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void registerCallback(MediaSessionCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // The callback must be a Stub, because a binder object has to be written; any
                    // other implementation fails the cast.
                    data.writeStrongBinder((MediaSessionCallback.Stub) callback);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    // The parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean sendMediaButton(KeyEvent keyEvent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // A 1 marks a present KeyEvent ahead of its fields; the key event must not be
                    // null.
                    data.writeInt(1);
                    keyEvent.writeToParcel(data, 0);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    // The remote side's boolean comes back as an int, where any nonzero value
                    // means true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void registerCallback(MediaSessionCallback callback) throws RemoteException;

    boolean sendMediaButton(KeyEvent keyEvent) throws RemoteException;
}
