/*
 * Resolves the app instance for the given app info and returns its id, or logs an error and
 * returns null when no instance is found.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzh;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final Session owner;
    public final zzh appInfo;

    public AppInstanceIdCallable(Session session, zzh zzhVar) {
        this.owner = session;
        this.appInfo = zzhVar;
    }

    @Override
    public final Object call() {
        AppInstance lookup;
        Session session = this.owner;
        // When the session's gate rejects appInfo.b, the stored record is read. Otherwise
        // fetchAppInstance is called with the whole appInfo.
        if (!session.services.gate.isAllowed(this.appInfo.b)) {
            lookup = session.getStore().lookup(this.appInfo.b);
        } else {
            lookup = session.fetchAppInstance(this.appInfo);
        }
        // Either path can yield null, and the caller then gets null instead of an id.
        if (lookup == null) {
            session.getLogger().error.log("App info was null when attempting to get app instance id");
            return null;
        }
        return lookup.getId();
    }
}
