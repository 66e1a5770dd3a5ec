// Stand-in for Play services' Task (the copies also call it m61; callers mended to this name): the
// eventual result of an operation, completed through ObservableBoolean. Listeners run on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final Object lock = new Object();
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private T result;
    private Exception exception;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        notifyListener(listener);
        return this;
    }

    /** Completes the task once; returns false when it was already complete. */
    boolean finish(T result, Exception exception, boolean canceled) {
        List<OnCompleteListener<T>> toNotify;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<T> listener : toNotify) {
            notifyListener(listener);
        }
        return true;
    }

    private void notifyListener(final OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
    }
}
