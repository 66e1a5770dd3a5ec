// Stand-in for Play services' telemetry message: one MethodInvocation with the batching settings it
// is to be logged under.
package unnamed;

import com.google.android.gms.common.internal.MethodInvocation;

public final class TelemetryMessage {
    public final MethodInvocation invocation;
    public final int rootVersion;
    public final int batchPeriodMillis;
    public final int maxMethodInvocationsInBatch;

    public TelemetryMessage(MethodInvocation invocation, int rootVersion, int batchPeriodMillis, int maxMethodInvocationsInBatch) {
        this.invocation = invocation;
        this.rootVersion = rootVersion;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
    }
}
