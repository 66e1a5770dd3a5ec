/*
 * Runs a continuation's function on a finished task and settles the continuation's source with a
 * result, an exception, or a cancellation.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final Continuation continuation;
    public final Task task;

    public TaskRunnable(Continuation continuation, Task task) {
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void run() {
        // For a cancelled task the function is never called; the source is only marked cancelled.
        if (this.task.isCanceled()) {
            this.continuation.source.setCancelled();
            return;
        }
        Object result;
        try {
            result = this.continuation.function.then(this.task);
        } catch (TaskException e) {
            // A TaskException is unwrapped when its cause is an Exception. Otherwise the wrapper
            // itself is reported.
            if (e.getCause() instanceof Exception) {
                this.continuation.source.setException((Exception) e.getCause());
                return;
            }
            this.continuation.source.setException(e);
            return;
        } catch (Exception exception) {
            this.continuation.source.setException(exception);
            return;
        }
        // setResult sits outside the try, so a failure inside it is not turned into setException.
        this.continuation.source.setResult(result);
    }
}
