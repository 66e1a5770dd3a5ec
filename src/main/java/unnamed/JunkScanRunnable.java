package unnamed;

/** Thread body of a JunkCleanTask over one scan's groups. */
public class JunkScanRunnable implements Runnable {
    public final JunkCleanTask task;
    public final JunkData data;

    public JunkScanRunnable(JunkCleanTask task, JunkData data) {
        this.task = task;
        this.data = data;
    }

    @Override
    public void run() {
        task.clean(data);
    }
}
