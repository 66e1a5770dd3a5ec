/*
 * Runnable that, when run, takes the owner's ScanController and the context held by its
 * ServiceHolder, and asks ScanController.bindService to bind the component built from that context
 * and the fixed measurement service class name.
 */
package unnamed;

import android.content.ComponentName;

public final class AppMeasurementStarter implements Runnable {

    public final TaskHost owner;

    public AppMeasurementStarter(TaskHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ScanController scanController = this.owner.scanController;
        ServiceHolder holder = this.owner.scanController.holder;
        ScanController.bindService(scanController, new ComponentName(holder.context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
