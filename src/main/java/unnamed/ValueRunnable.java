/*
 * Wraps a call to the owner's dispatch with a fixed long value, so the call can be posted as a
 * Runnable.
 */
package unnamed;

public final class ValueRunnable implements Runnable {
    public final Scheduler owner;
    public final long value;

    public ValueRunnable(Scheduler owner, long value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        this.owner.dispatch(this.value);
    }
}
