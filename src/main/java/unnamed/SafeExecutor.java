/*
 * Wraps another executor so each task runs inside a guard that logs any Exception through
 * FileDeleter.logError instead of letting it escape on the delegate's thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public class SafeExecutor implements Executor {
    public final Executor delegate;

    public SafeExecutor(Executor executor) {
        this.delegate = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(new SafeRunnable(runnable));
    }

    public static class SafeRunnable implements Runnable {
        public final Runnable task;

        public SafeRunnable(Runnable runnable) {
            this.task = runnable;
        }

        @Override
        public void run() {
            try {
                this.task.run();
            } catch (Exception e) {
                FileDeleter.logError("Executor", "Background execution failure.", e);
            }
        }
    }
}
