/*
 * Runnable that hands a stored event and app info to the controller's connected service and then
 * calls afterSend. If the controller has no service when run, it logs an error and drops the data.
 * When skipData is true, null is passed in place of the event.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzh;

// Sends an event to the connected measurement service
public final class ServiceEventRunnable implements Runnable {
    public final ScanController controller;
    public final zzad event;
    public final zzh appInfo;
    public final String eventName;
    public final boolean skipData;

    public ServiceEventRunnable(ScanController controller, boolean isDefault, boolean skipData, zzad event, zzh appInfo, String eventName) {
        this.controller = controller;
        this.skipData = skipData;
        this.event = event;
        this.appInfo = appInfo;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        ScanController controller = this.controller;
        MeasurementServiceInterface measurementService = controller.service;
        // The service is read when the runnable executes rather than when it is built, so a
        // disconnect in between leads to the discard branch.
        if (measurementService != null) {
            controller.sendEvent(measurementService, this.skipData ? null : this.event, this.appInfo);
            this.controller.afterSend();
            return;
        }
        controller.logger().error.log("Discarding data. Failed to send event to service");
    }
}
