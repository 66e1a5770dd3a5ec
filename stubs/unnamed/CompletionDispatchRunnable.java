// Stand-in for the Play services runnable that hands a successful completion to the callback held by
// a TaskCompletionListener (skipped once the callback is cleared).
package unnamed;

public final class CompletionDispatchRunnable implements Runnable {
    public final TaskCompletionListener<?> owner;

    public CompletionDispatchRunnable(TaskCompletionListener<?> owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            TaskCallbackHolder listener = owner.listener;
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }
}
