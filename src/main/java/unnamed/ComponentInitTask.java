/*
 * Runs on the session's worker thread to build the session's upload components in a fixed order
 * (tracker, upload store, upload scheduler, helper), storing each on the session right after its
 * initialize call. It then marks the session initialized, prepares storage, records a first start
 * time once, and starts the session.
 */
package unnamed;

public final class ComponentInitTask implements Runnable {
    public final Session session;
    public final SessionConfig config;

    public ComponentInitTask(final Session session, final SessionConfig config) {
        this.session = session;
        this.config = config;
    }

    @Override
    public final void run() {
        Session session;
        Tracker tracker;
        UploadStore store;
        UploadScheduler scheduler;
        session = this.session;
        // The thread check happens before any component is built.
        session.host.getWorker().checkThread();
        tracker = new Tracker(session);
        tracker.initialize();
        session.tracker = tracker;
        // Hands the session settings to the host registry before the store and scheduler are
        // created.
        session.host.registry.settings = session.settings;
        store = new UploadStore(session);
        store.initialize();
        session.uploadStore = store;
        scheduler = new UploadScheduler(session);
        scheduler.initialize();
        session.uploadScheduler = scheduler;
        session.uploadHelper = new UploadHelper(session);
        // Logs, without stopping, when the number of components that reported initialization
        // differs from the expected total.
        if (session.componentsInitialized != session.componentsTotal) {
            session.host.getLog().error.log("Not all upload components initialized", session.componentsInitialized, session.componentsTotal);
        }
        session.initialized = true;
        session = this.session;
        session.host.getWorker().checkThread();
        session.getStorage().prepare();
        // Zero means no start time has been recorded, so the clock value is stored only on the
        // first run.
        if (session.host.getPrefs().startTime.get() == 0L) {
            session.host.getPrefs().startTime.set(session.host.clock.now());
        }
        session.start();
    }
}
