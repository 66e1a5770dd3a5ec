// Stand-in for a measurement service task (renamed copies' dependency): sends the app metadata to the connected service.
package unnamed;

import com.google.android.gms.measurement.internal.zzh;

public class ScanAction implements Runnable {
    public final ScanController controller;
    public final zzh appInfo;

    public ScanAction(ScanController controller, zzh appInfo) {
        this.controller = controller;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        MeasurementServiceInterface service = controller.service;
        if (service == null) {
            controller.logger().error.log("Failed to send app info to service");
            return;
        }
        controller.sendEvent(service, null, appInfo);
        controller.afterSend();
    }
}
