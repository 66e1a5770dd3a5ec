/*
 * Runnable that brings a LifecycleCallback up to date with the fragment's W value, calling the
 * callback's methods in ascending order of the thresholds that value has reached.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.Objects;

public final class LifecycleCallbackRunnable implements Runnable {
    public final pv0 fragment;
    public final LifecycleCallback callback;
    public final String key;

    public LifecycleCallbackRunnable(pv0 fragment, LifecycleCallback lifecycleCallback, String str) {
        this.fragment = fragment;
        this.callback = lifecycleCallback;
        this.key = str;
    }

    @Override
    public final void run() {
        // Replays the lifecycle stages the fragment has already reached onto the callback
        if (this.fragment.W > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            pv0 fragment = this.fragment;
            Bundle bundle = fragment.X;
            // The bundle passed to d is the sub-bundle stored under this runnable's key, or null
            // when the fragment's X bundle is null.
            lifecycleCallback.d(bundle != null ? bundle.getBundle(this.key) : null);
        }
        // Checks are cumulative: with W equal to 3, d, g and e run in that order and h does not.
        if (this.fragment.W >= 2) {
            this.callback.g();
        }
        if (this.fragment.W >= 3) {
            this.callback.e();
        }
        if (this.fragment.W >= 4) {
            this.callback.h();
        }
        if (this.fragment.W >= 5) {
            Objects.requireNonNull(this.callback);
        }
    }
}
