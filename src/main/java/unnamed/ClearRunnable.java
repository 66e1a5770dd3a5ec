/*
 * Runnable bound to one TaskHost; running it acts on whatever ScanController that host holds at
 * run time, not at construction.
 */
package unnamed;

public final class ClearRunnable implements Runnable {
    public final TaskHost owner;

    public ClearRunnable(TaskHost taskhost) {
        owner = taskhost;
    }

    @Override
    public final void run() {
        // Clears the pending reference before release.
        ScanController controller = owner.controller;
        controller.pending = null;
        controller.release();
    }
}
