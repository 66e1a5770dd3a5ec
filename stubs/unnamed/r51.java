// Stand-in for Play services' sign-in client (minified r51): c its ClientSettings, e the session id.
package unnamed;

import android.content.Context;

public class r51 extends ApiClient<v51> implements d61 {
    public final ClientSettings c;
    public final Integer e;

    public r51(Context context, ClientSettings clientSettings) {
        super(context, 44);
        this.c = clientSettings;
        this.e = clientSettings.sessionId;
    }
}
