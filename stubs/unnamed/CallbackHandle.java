// Stand-in for Play services' IObjectWrapper binder interface, as unnamed.ServiceBridge names it
// (the ads copies name the same type WrappedObject).
package unnamed;

import android.os.IInterface;

public interface CallbackHandle extends IInterface {
}
