// Stand-in for RxJava's Scheduler (renamed copies' dependency): hands out workers.
package unnamed;

public abstract class Scheduler2 {
    public abstract SchedulerWorker createWorker();
}
