/*
 * Reports the outcome of a finished API task as a MethodInvocation telemetry record. onComplete
 * first checks that the manager is enabled and that any root telemetry config allows reporting. It
 * then finds the client connection for the API key and merges limits from the root and
 * per-connection configs. Finally it maps the task's outcome to a status code and a connection
 * result code, adds timing when allowed, and posts the record to the manager's handler as message
 * 18.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryReporter<T> implements OnCompleteListener<T> {
    public final ApiManager manager;
    public final int clientId;
    public final ApiKey<?> api;
    /**
     * Wall-clock start in ms; a value of zero or less turns off the timing fields.
     */
    public final long startTime;
    /**
     * Elapsed-realtime start, subtracted from SystemClock.elapsedRealtime() to get the duration.
     */
    public final long startElapsedTime;

    /**
     * Returns the connection config only when it is enabled, the method id passes its lists, and
     * the connection's version is below f; otherwise it returns null. If e is set, the id must be
     * in it; if e is not set, the id must be absent from g. E.g. e = {3, 5} admits id 5 but
     * rejects 4.
     */
    public static ConnectionTelemetryConfiguration buildConfiguration(ClientConnection<?> clientConnection, ApiClient<?> apiClient, int i) {
        ConnectionTelemetryConfiguration telemetryConfiguration = apiClient.getTelemetryConfiguration();
        if (telemetryConfiguration != null && telemetryConfiguration.c) {
            int[] methodIds = telemetryConfiguration.e;
            if (methodIds != null) {
                if (!ObjectEquality.contains(methodIds, i)) {
                    return null;
                }
            } else {
                methodIds = telemetryConfiguration.g;
                if (methodIds != null && ObjectEquality.contains(methodIds, i)) {
                    return null;
                }
            }

            if (clientConnection.version < telemetryConfiguration.f) {
                return telemetryConfiguration;
            }
            return null;
        }
        return null;
    }

    @Override
    public final void onComplete(Task<T> task) {
        if (!manager.isEnabled()) {
            return;
        }

        RootTelemetryConfiguration telemetryConfig = RootTelemetryHolder.getInstance().rootConfiguration;
        // A root config that is present with c false disables reporting; a missing root config
        // does not.
        if (telemetryConfig != null && !telemetryConfig.c) {
            return;
        }
        ApiKey<?> apiKey = api;
        ApiManager apiManager = manager;

        ClientConnection<?> clientConnection = apiManager.clientConnections.get(apiKey);
        if (clientConnection != null) {
            if (clientConnection.client instanceof ApiClient) {
                boolean hasConnectionInfo;
                ApiClient<?> apiClient = (ApiClient)clientConnection.client;

                long startTime = this.startTime;
                hasConnectionInfo = true;
                if (startTime <= 0L) {
                    hasConnectionInfo = false;
                }
                int gCoreServiceId = apiClient.getGCoreServiceId();
                int rl = 0;
                // Defaults used when there is no root config: rl 0, interval 5000 and at most 100
                // invocations.
                int interval = 5000;
                int maxMethodInvocations = 100;
                if (telemetryConfig != null) {
                    boolean includeTimeConfig = telemetryConfig.d;
                    // Timing is kept only if the root config's d flag also allows it.
                    hasConnectionInfo &= includeTimeConfig;
                    interval = telemetryConfig.e;
                    maxMethodInvocations = telemetryConfig.f;
                    rl = telemetryConfig.b;

                    // For a client with connection info that is not connecting, the per-connection
                    // config takes over. A null from buildConfiguration means this method is not
                    // reported at all. Otherwise its d flag and startTime decide timing, and its f
                    // sets the invocation limit.
                    if (apiClient.hasConnectionInfo() && !apiClient.isConnecting()) {
                        ConnectionTelemetryConfiguration connectionConfig = buildConfiguration(clientConnection, apiClient, clientId);
                        if (connectionConfig == null) {
                            return;
                        }

                        if (!connectionConfig.d || startTime <= 0L) {
                            hasConnectionInfo = false;
                        } else {
                            hasConnectionInfo = true;
                        }
                        maxMethodInvocations = connectionConfig.f;
                    }
                }

                boolean successful = task.isSuccessful();
                int statusCodeMethod;
                int connectionResultCode;
                // Outcome codes: success gives 0 and 0, and cancellation gives 100 and -1. An
                // ApiException gives its Status code with the ConnectionResult code, or -1 if
                // there is none. Any other failure gives 101 and -1.
                if(!successful) {
                    successful = task.isCanceled();
                    if(successful) {
                        statusCodeMethod = 100;
                        connectionResultCode = -1;
                    } else {
                        Exception e = task.getException();
                        if(e instanceof ApiException) {
                            Status status = ((ApiException)e).b;
                            int statusCode = status.c;
                            ConnectionResult connectionResult = status.f;
                            if(connectionResult != null) {
                                connectionResultCode = connectionResult.c;
                                statusCodeMethod = statusCode;
                            } else {
                                statusCodeMethod = statusCode;
                                connectionResultCode = -1;
                            }
                        } else {
                            statusCodeMethod = 101;
                            connectionResultCode = -1;
                        }
                    }
                } else {
                    connectionResultCode = 0;
                    statusCodeMethod = 0;
                }

                long lastCommitTimestamp = 0L;
                long serverTimestamp = 0L;
                int numberBytes = -1;
                if(hasConnectionInfo) {
                    lastCommitTimestamp = startTime;
                    serverTimestamp = System.currentTimeMillis();
                    // Duration in ms from elapsed realtime, which wall-clock changes do not
                    // affect, cast to int.
                    numberBytes = (int) (SystemClock.elapsedRealtime() - this.startElapsedTime);
                }

                MethodInvocation invocation = new MethodInvocation(clientId, statusCodeMethod, connectionResultCode, lastCommitTimestamp, serverTimestamp, null, null, gCoreServiceId, numberBytes);


                Handler handler = apiManager.handler;
                TelemetryMessage telemetryMessage = new TelemetryMessage(invocation, rl, interval, maxMethodInvocations);
                // Sent through the manager's handler with what = 18, so the record is processed on
                // that handler's thread.
                handler.sendMessage(handler.obtainMessage(18, telemetryMessage));

            }
        }
    }

    public TelemetryReporter(ApiManager apiManager, int clientId, ApiKey key, long startTime, long startElapsedTime) {
        this.manager = apiManager;
        this.clientId = clientId;
        this.api = key;
        this.startTime = startTime;
        this.startElapsedTime = startElapsedTime;
    }
}
