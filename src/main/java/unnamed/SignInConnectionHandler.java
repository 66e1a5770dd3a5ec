/*
 * Tracks sign-in for the one client that ApiManager holds under apiKey. Binding reports are posted
 * to the manager's handler and handled there by ServiceBindingResultRunnable. failSignIn finds the
 * connection record for apiKey, disconnects its client with a message and passes the failure to
 * the record.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInConnectionHandler implements ApiClient.ConnectionProgressReportCallbacks, SignInCallbacks {
    public final ApiManager apiManager;
    public final ApiKey<?> apiKey;
    public final Api.Client client;
    public boolean connected;
    public Set<Scope> grantedScopes;
    public fw0 signInClient;

    @Override
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
        // Posting moves the handling onto apiManager.handler's thread instead of running it in the
        // reporting caller.
        this.apiManager.handler.post(new ServiceBindingResultRunnable(this, connectionResult));
    }

    public final void failSignIn(ConnectionResult connectionResult) {
        ClientConnection clientRecord = this.apiManager.clientConnections.get(apiKey);
        // If no connection is registered for apiKey, the failure is dropped without any
        // disconnect.
        if (clientRecord != null) {
            // checkMainThread is called with the record's own manager handler before the client is
            // touched.
            ErrorLogger.checkMainThread(clientRecord.manager.handler);
            Api.Client client = clientRecord.client;
            String name = client.getClass().getName();
            String valueOf = String.valueOf(connectionResult);
            // The builder is presized for both strings plus 25 characters of fixed text
            // ("onSignInFailed for " is 19 characters and " with " is 6).
            client.disconnect(StringUtils.joinParts(new StringBuilder(valueOf.length() + name.length() + 25), "onSignInFailed for ", name, " with ", valueOf));
            clientRecord.notifyFailure(connectionResult, null);
        }
    }

    public SignInConnectionHandler(ApiManager apiManager, Api.Client client, ApiKey apiKey) {
        this.apiManager = apiManager;
        // A new handler starts with no sign-in client, no granted scopes and connected set to
        // false.
        this.signInClient = null;
        this.grantedScopes = null;
        this.connected = false;
        this.client = client;
        this.apiKey = apiKey;
    }
}
