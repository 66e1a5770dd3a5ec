/*
 * Runs tasks on an Android Handler: createWorker returns a new HandlerWorker over the shared
 * handler, and its schedule posts each task, wrapped in a ScheduledRunnable, as a delayed message
 * tagged with the worker. The wrapper is returned as the handle for cancelling one task. The
 * worker's reset cancels every message carrying its tag and makes later schedule calls return the
 * empty handle.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler2 {
    public final Handler handler;


    @Override
    public SchedulerWorker createWorker() {
        // A fresh worker per call, so resetting one worker leaves the tasks of other workers
        // queued.
        return new HandlerScheduler.HandlerWorker(handler);
    }

    public HandlerScheduler(Handler handler) {
        super();
        this.handler = handler;
    }

    public static final class HandlerWorker extends SchedulerWorker {
        public final Handler handler;
        public volatile boolean disposed;


        @Override
        public boolean isReady() {
            return disposed;
        }

        @Override
        public StateHolder schedule(Runnable run, long delay, TimeUnit unit) {
            EmptyDisposable empty = EmptyDisposable.INSTANCE;
            if (run == null) {
                throw new NullPointerException("run == null");
            } else if (unit == null) {
                throw new NullPointerException("unit == null");
            } else if (this.disposed) {
                return empty;
            } else {
                HandlerScheduler.ScheduledRunnable scheduled = new HandlerScheduler.ScheduledRunnable(this.handler, run);
                Message message = Message.obtain(this.handler, scheduled);
                // Tags the message so that reset() can remove everything this worker posted
                message.obj = this;
                // toMillis truncates, so a delay of 500 microseconds is posted with zero delay.
                this.handler.sendMessageDelayed(message, unit.toMillis(delay));
                // Checked again after posting: a reset that ran between the first check and the
                // send may have missed this message, so it is removed here and the empty handle
                // returned.
                if (this.disposed) {
                    this.handler.removeCallbacks(scheduled);
                    return empty;
                } else {
                    return scheduled;
                }
            }
        }

        @Override
        public void reset() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }
    }

    public static final class ScheduledRunnable implements Runnable, StateHolder {
        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public boolean isReady() {
            return disposed;
        }

        @Override
        public void reset() {
            disposed = true;
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            try {
                this.runnable.run();
            } catch (Throwable error) {
                ErrorReporter.onError(error);
            }

        }
    }
}
