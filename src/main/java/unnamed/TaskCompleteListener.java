/*
 * When its task completes, whatever the result, removes that task from the owner's pending
 * collection.
 */
package unnamed;

public final class TaskCompleteListener implements OnCompleteListener {
    public final TaskTracker owner;
    public final ObservableBoolean task;

    public TaskCompleteListener(TaskTracker owner, ObservableBoolean task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void onComplete(Task result) {
        this.owner.pending.remove(this.task);
    }
}
