// Stand-in for Play services' GoogleApi (the Remote Config client zzv extends it): holds the context
// and gives the client handle the API calls take.
package unnamed;

import android.content.Context;

public class ApiClientWrapper {
    public final Context context;

    public ApiClientWrapper(Context context) {
        this.context = context;
    }

    public Client asGoogleApiClient() {
        return new Client(context);
    }

    /** Stand-in for GoogleApiClient: the connection handle of an API. */
    public static final class Client {
        public final Context context;

        Client(Context context) {
            this.context = context;
        }
    }
}
