package unnamed;

public final class TaskCompleteListener implements h61 {
    public final vt0 owner;
    public final n61 task;

    public TaskCompleteListener(vt0 owner, n61 task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void onComplete(m61 result) {
        // The task is removed from owner.b whatever the result, and the result is unused.
        this.owner.b.remove(this.task);
    }
}
