// Stand-in for Play services' RootTelemetryConfiguration (app-wide telemetry switches); fields as the
// copies name them: b version, c invocation telemetry on, d timing on, e batch period ms, f max per batch.
package com.google.android.gms.common.internal;

public class RootTelemetryConfiguration {
    public final int b;
    public final boolean c;
    public final boolean d;
    public final int e;
    public final int f;

    public RootTelemetryConfiguration(int version, boolean methodInvocationTelemetryEnabled,
                                      boolean methodTimingTelemetryEnabled, int batchPeriodMillis,
                                      int maxMethodInvocationsInBatch) {
        this.b = version;
        this.c = methodInvocationTelemetryEnabled;
        this.d = methodTimingTelemetryEnabled;
        this.e = batchPeriodMillis;
        this.f = maxMethodInvocationsInBatch;
    }
}
