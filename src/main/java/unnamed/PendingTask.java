/*
 * Runnable that calls the owner's dispatch, carrying a timestamp with it.
 */
package unnamed;

public final class PendingTask implements Runnable {
    public final DelegateOwner owner;
    public final long timestamp;

    public PendingTask(DelegateOwner owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.owner.dispatch();
    }
}
