package unnamed;

import java.util.Objects;

public class QueueRunner implements Runnable {
    public final tu queue;

    public QueueRunner(tu impl) {
        this.queue = impl;
    }

    @Override
    public void run() {
        tu resources = this.queue;
        // The thread stays inside the outer loop until it is interrupted.
        Objects.requireNonNull(resources);
        // blocks on the reference queue and handles each reference as it is enqueued
        while (true) {
            try {
                while (true) {
                    // remove() blocks until a reference is enqueued. A reference of any other type
                    // fails the cast.
                    resources.b((tu.b) resources.d.remove());
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
