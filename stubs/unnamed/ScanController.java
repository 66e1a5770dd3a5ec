// Stand-in for the measurement service client (renamed copies' dependency): binds the measurement service, queues
// work until it is connected, then runs it.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzh;

import java.util.ArrayList;
import java.util.List;

public class ScanController implements ServiceConnection {
    public final ServiceHolder holder;
    public MeasurementServiceInterface service;
    public Runnable pending;
    public boolean bound;
    public long lastSendTime;
    private final Session.Logger logger = new Session.Logger();
    private final List<Runnable> queue = new ArrayList<>();
    private Thread worker;

    public ScanController(ServiceHolder holder) {
        this.holder = holder;
    }

    public static void bindService(ScanController controller, ComponentName name) {
        Intent intent = new Intent("com.google.android.gms.measurement.START").setComponent(name);
        controller.bound = controller.holder.context.bindService(intent, controller, Context.BIND_AUTO_CREATE);
    }

    public Session.Logger logger() {
        return logger;
    }

    /** The first calling thread becomes the worker; calls from any other thread are refused. */
    public synchronized void prepare() {
        if (worker == null) {
            worker = Thread.currentThread();
        } else if (worker != Thread.currentThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Binds the service when neither connected nor binding. */
    public void refresh() {
        if (service == null && !bound) {
            bindService(this, new ComponentName(holder.context, "com.google.android.gms.measurement.AppMeasurementService"));
        }
    }

    public void execute(Runnable task) {
        if (service != null) {
            task.run();
            return;
        }
        synchronized (queue) {
            queue.add(task);
        }
        refresh();
    }

    public void sendEvent(MeasurementServiceInterface target, zzad event, zzh appInfo) {
        target.send(event, appInfo);
    }

    public void afterSend() {
        lastSendTime = System.currentTimeMillis();
    }

    /** Unbinds and drops the connection and any queued work. */
    public void release() {
        if (bound) {
            bound = false;
            holder.context.unbindService(this);
        }
        service = null;
        synchronized (queue) {
            queue.clear();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface(MeasurementServiceInterface.DESCRIPTOR);
        if (!(local instanceof MeasurementServiceInterface)) {
            logger.error.log("Got binder with a wrong descriptor", name);
            return;
        }
        service = (MeasurementServiceInterface) local;
        List<Runnable> tasks;
        synchronized (queue) {
            tasks = new ArrayList<>(queue);
            queue.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
