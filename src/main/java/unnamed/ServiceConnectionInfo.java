/*
 * Pairs a service callback with a component name; the context passed to the constructor is not
 * stored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public class ServiceConnectionInfo {

	public final ServiceHandle connectionCallback;
	public final ComponentName component;

	public ServiceConnectionInfo(ServiceHandle serviceCallback, ComponentName name, Context context) {
		connectionCallback = serviceCallback;
		component = name;
	}

}
