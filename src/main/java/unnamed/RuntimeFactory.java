/*
 * Provider that assembles an EventRuntime from five other providers, calling each of them once per
 * get and passing the values in the order executor, uploader client, scheduler config, event
 * store, config.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RuntimeFactory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<EventUploader> clientProvider;
    public final Provider<SchedulerConfig> schedulerProvider;
    public final Provider<EventStore> storeProvider;
    public final Provider<ConfigProvider> configProvider;

    public RuntimeFactory(Provider<Executor> executorProvider, Provider<EventUploader> clientProvider, Provider<SchedulerConfig> schedulerProvider, Provider<EventStore> storeProvider, Provider<ConfigProvider> configProvider) {
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.schedulerProvider = schedulerProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        // No instance is kept, so each get builds a separate runtime, whatever the inner providers
        // return.
        return new EventRuntime(this.executorProvider.get(), this.clientProvider.get(), this.schedulerProvider.get(), this.storeProvider.get(), this.configProvider.get());
    }
}
