/*
 * Deprecated abstract base for an API client whose execute, getLooper, addListener and
 * removeListener all throw UnsupportedOperationException unless a subclass overrides them. It also
 * nests two deprecated callback interfaces that extend the connection and connection-failure
 * callback types.
 */
package unnamed;

import android.os.Looper;

import java.util.Collections;
import java.util.WeakHashMap;

@Deprecated
public abstract class ApiClientBase {
    static {
        // Builds a set backed by a WeakHashMap and discards it, so loading the class leaves no
        // retained state.
        Collections.newSetFromMap(new WeakHashMap<>());
    }

    @Deprecated
    public interface ConnectionCallbacks extends ConnectedCallbacksBase {
    }

    @Deprecated
    public interface ConnectionFailedListener extends OnConnectionFailedListener {
    }

    public <A extends Api.AnimationKey, R extends Result, T extends ApiCall> T execute(T call) {
        throw new UnsupportedOperationException();
    }

    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }

    public void addListener(ConnectionListener listener) {
        throw new UnsupportedOperationException();
    }

    public void removeListener(ConnectionListener listener) {
        throw new UnsupportedOperationException();
    }
}
