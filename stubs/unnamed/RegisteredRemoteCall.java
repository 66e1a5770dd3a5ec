// Stand-in for Play services' TaskApiCall built from a Builder: the registration's consumer does the
// call on the client and completes the task source.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

public final class RegisteredRemoteCall<A extends Api.AnimationKey, ResultT> extends RemoteCall<A, ResultT> {
    public interface Consumer<A, T> {
        void accept(A client, T source) throws RemoteException;
    }

    public static final class Registration<A, ResultT> {
        public final Consumer<A, ObservableBoolean<ResultT>> consumer;

        public Registration(Consumer<A, ObservableBoolean<ResultT>> consumer) {
            this.consumer = consumer;
        }
    }

    public final Registration<A, ResultT> registration;

    public RegisteredRemoteCall(Registration<A, ResultT> registration, Feature[] requiredFeatures, boolean autoResolve) {
        super(requiredFeatures, autoResolve);
        this.registration = registration;
    }
}
