// Stand-in for Play services' ConnectionTelemetryConfiguration (per-connection telemetry switches);
// fields as the copies name them: c invocation telemetry on, d timing on, e allowed method keys,
// f max invocations logged, g disallowed method keys.
package com.google.android.gms.common.internal;

public class ConnectionTelemetryConfiguration {
    public final RootTelemetryConfiguration b;
    public final boolean c;
    public final boolean d;
    public final int[] e;
    public final int f;
    public final int[] g;

    public ConnectionTelemetryConfiguration(RootTelemetryConfiguration rootConfiguration, boolean methodInvocationTelemetryEnabled,
                                            boolean methodTimingTelemetryEnabled, int[] methodInvocationMethodKeyAllowlist,
                                            int maxMethodInvocationsLogged, int[] methodInvocationMethodKeyDisallowlist) {
        this.b = rootConfiguration;
        this.c = methodInvocationTelemetryEnabled;
        this.d = methodTimingTelemetryEnabled;
        this.e = methodInvocationMethodKeyAllowlist;
        this.f = maxMethodInvocationsLogged;
        this.g = methodInvocationMethodKeyDisallowlist;
    }
}
