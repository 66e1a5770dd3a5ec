/*
 * Removes one user property for an app on the session's worker thread. It first checks
 * initialization and the app's metadata, and may instead only update the app record or keep a
 * higher-priority "_ap" property. The app update and the delete run inside one store transaction,
 * and endTransaction runs in finally.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzfh;
import com.google.android.gms.measurement.internal.zzh;

public final class UserPropertyRemover implements Runnable {
    public final MeasurementService service;
    public final zzfh userProperty;
    public final zzh appMetadata;

    public UserPropertyRemover(MeasurementService service, zzfh property, zzh metadata) {
        this.service = service;
        this.userProperty = property;
        this.appMetadata = metadata;
    }

    @Override
    public final void run() {
        service.session.prepare();
        Session session = service.session;
        zzfh property = this.userProperty;
        zzh metadata = this.appMetadata;
        session.checkOnWorkerThread();
        session.checkInitialized();
        // Nothing happens when both c and s of the metadata are empty.
        if (TextUtils.isEmpty(metadata.c) && TextUtils.isEmpty(metadata.s)) return;
        // When i is false, the app record is updated and no property is deleted.
        if (!metadata.i) {
            session.updateApp(metadata);
            return;
        }
        // With the ad personalization flag on, an "auto" removal of "_ap" leaves alone an existing
        // "_ap" whose origin is not "auto".
        if (session.host.config.isEnabled(metadata.b, FeatureFlags.AD_PERSONALIZATION) && "_ap".equals(property.c)) {
            UserPropertyRecord existing = session.store().getUserProperty(metadata.b, "_ap");
            if (existing != null && "auto".equals(property.g) && !"auto".equals(existing.origin)) {
                session.host.logger().verbose.log("Not removing higher priority ad personalization property");
                return;
            }
        }
        session.host.logger().verbose.logWithArg("Removing user property", session.host.formatter().formatUserProperty(property.c));
        session.store().beginTransaction();
        try {
            session.updateApp(metadata);
            session.store().deleteUserProperty(metadata.b, property.c);
            // Success is marked only after both the app update and the delete return.
            session.store().setTransactionSuccessful();
            session.host.logger().verbose.logWithArg("User property removed", session.host.formatter().formatUserProperty(property.c));
        } finally {
            session.store().endTransaction();
        }
    }
}
