/*
 * A Binder interface with one call that asks for a service, passing callbacks and a
 * GetServiceRequest.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface GmsServiceBroker extends IInterface {
    void getService(GmsCallbacks getServiceCallbacks, GetServiceRequest getServiceRequest);
}
