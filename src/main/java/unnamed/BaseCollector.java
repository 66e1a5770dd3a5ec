/*
 * Binds a task to a Session. Construction increments its openCount, and a one-time initialize
 * increments its initCount after running the subclass hook.
 */
package unnamed;

public abstract class BaseCollector extends BaseTask implements DelegateContext {

    public final Session session;
    public boolean initialized;

    public BaseCollector(Session session) {
        super(session.context);
        this.session = session;
        session.openCount++;
    }

    public abstract boolean onInitialize();

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public Store getStore() {
        return session.getStore();
    }

    public Tracker getTracker() {
        return session.getTracker();
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // If onInitialize throws, neither initCount nor the flag changes, so initialize can be
        // called again.
        onInitialize();
        session.initCount++;
        initialized = true;
    }
}
