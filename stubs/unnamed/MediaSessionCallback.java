// Stand-in for the media session's IMediaControllerCallback binder interface (renamed copies' dependency).
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface MediaSessionCallback extends IInterface {
    String DESCRIPTOR = "android.support.v4.media.session.IMediaControllerCallback";

    abstract class Stub extends Binder implements MediaSessionCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
