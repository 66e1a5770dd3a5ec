// Stand-in for the datatransport object built by the RuntimeFactory copy; holds the parts it is built from.
package unnamed;

import java.util.concurrent.Executor;

public class EventRuntime {
    public final Executor executor;
    public final EventUploader uploader;
    public final SchedulerConfig scheduler;
    public final EventStore store;
    public final ConfigProvider config;

    public EventRuntime(Executor executor, EventUploader uploader, SchedulerConfig scheduler, EventStore store, ConfigProvider config) {
        this.executor = executor;
        this.uploader = uploader;
        this.scheduler = scheduler;
        this.store = store;
        this.config = config;
    }
}
