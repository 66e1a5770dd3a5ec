/*
 * Passes a successful task's completion to an executor as a CompletionDispatchRunnable, unless the
 * listener has been cleared to null. The lock guards the listener field. Tasks that did not
 * succeed are ignored here.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class TaskCompletionListener<TResult> implements TaskListener<TResult> {
    public final Executor executor;

    @Nullable
    @GuardedBy("mLock")
    public TaskCallbackHolder listener;
    public final Object lock = new Object();

    public TaskCompletionListener(Executor executor, TaskCallbackHolder listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // The runnable gets this object, not the listener, and is submitted outside the lock.
            this.executor.execute(new CompletionDispatchRunnable(this));
        }
    }
}
