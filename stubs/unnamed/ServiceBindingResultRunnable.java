// Stand-in for Play services' runnable that handles a service-binding result on the manager's
// handler: success marks the handler connected, failure fails the API's waiting calls.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ServiceBindingResultRunnable implements Runnable {
    public final SignInConnectionHandler handler;
    public final ConnectionResult result;

    public ServiceBindingResultRunnable(SignInConnectionHandler handler, ConnectionResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.c == 0) {
            handler.connected = true;
            return;
        }
        ClientConnection<?> connection = handler.apiManager.clientConnections.get(handler.apiKey);
        if (connection != null) {
            connection.notifyFailure(result, null);
        }
    }
}
