// Stand-in for Play services' TaskApiCall: a remote call with its required features and whether
// missing features may be resolved automatically.
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class RemoteCall<A extends Api.AnimationKey, ResultT> {
    public final Feature[] requiredFeatures;
    public final boolean autoResolve;

    public RemoteCall(Feature[] requiredFeatures, boolean autoResolve) {
        this.requiredFeatures = requiredFeatures;
        this.autoResolve = requiredFeatures != null && autoResolve;
    }
}
