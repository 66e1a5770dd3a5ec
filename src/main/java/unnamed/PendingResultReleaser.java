/*
 * When the garbage collector finalizes this holder, it passes zaj's value for the held result to
 * zal, then runs the superclass finalizer.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {
    public final BasePendingResult result;

    public PendingResultReleaser(BasePendingResult result) {
        this.result = result;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.zal(BasePendingResult.zaj(this.result));
        super.finalize();
    }
}
