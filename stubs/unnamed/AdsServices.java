// Stand-in for the ads SDK's client services singleton (renamed copy's dependency; the minified pe0 is the same class).
// flags answers each flag's default unless it was set.
package unnamed;

import com.google.android.gms.internal.ads.zzbbm;

import java.util.HashMap;
import java.util.Map;

public class AdsServices {
    public static final AdsServices instance = new AdsServices();

    public final Flags flags = new Flags();

    public static class Flags {
        private final Map<zzbbm, Object> values = new HashMap<>();

        public synchronized Object zzb(zzbbm flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }

        public synchronized void set(zzbbm flag, Object value) {
            values.put(flag, value);
        }
    }
}
