// Stand-in for the ads SDK's client singleton (renamed copy's dependency); util turns a Bundle into JSON.
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class AdClientSingleton {
    public static final AdClientSingleton instance = new AdClientSingleton();

    public final Util util = new Util();

    public static class Util {
        public JSONObject zzh(Bundle bundle) throws JSONException {
            JSONObject json = new JSONObject();
            if (bundle == null) {
                return json;
            }
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                json.put(key, value instanceof Bundle ? zzh((Bundle) value) : JSONObject.wrap(value));
            }
            return json;
        }
    }
}
