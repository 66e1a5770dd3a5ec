// Stand-in for RxJava's Scheduler.Worker (renamed copies' dependency): runs tasks after a delay until disposed (reset).
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class SchedulerWorker implements StateHolder {
    public abstract StateHolder schedule(Runnable run, long delay, TimeUnit unit);
}
