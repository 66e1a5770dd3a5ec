/*
 * Lets a thread wait on an asynchronous ResultCallback: any of the three callbacks counts the
 * single-count latch down, so latch.await() returns after the first one.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * proxy of ResultCallback for callback sync
 */
public final class LatchCallback implements ResultCallback {
    public final CountDownLatch latch ;

    public LatchCallback() {
        latch = new CountDownLatch(1) ;
    }

    @Override
    public final void onComplete() {
        latch.countDown();
    }

    @Override
    public final void onSuccess(Object o) {
        latch.countDown();
    }

    @Override
    public final void onFailure(Exception e) {
        latch.countDown();
    }
}
