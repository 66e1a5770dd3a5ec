// Stand-in for Play services' TaskCompletionSource (the copies also call it n61; callers mended): the
// producer side of a Task.
package unnamed;

public class ObservableBoolean<T> {
    public final Task<T> task = new Task<>();

    public void setResult(T result) {
        if (!task.finish(result, null, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        if (!task.finish(null, exception, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Cancels the task unless it is already complete. */
    public boolean setCancelled() {
        return task.finish(null, null, true);
    }
}
