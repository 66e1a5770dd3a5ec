package unnamed;

import android.os.Process;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes daemon background threads named name + a running number taken from counter.
 */
public class CountingThreadFactory implements ThreadFactory {
    public final String name;
    public final AtomicLong counter;

    public CountingThreadFactory(String name, AtomicLong counter) {
        this.name = name;
        this.counter = counter;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }
        });
        thread.setName(name + counter.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
