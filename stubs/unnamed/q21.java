// Stand-in for the measurement event logger (minified q21) that CommonUtils.logFirebaseEvent reaches
// through FirebaseAnalytics; analytics is not rebuilt, so events are dropped.
package unnamed;

import android.os.Bundle;

public class q21 {
    /** The logger's owner; its clock o gives the event time. */
    public final Owner a_4 = new Owner();

    /** Logs one event: origin, name, parameters, flags and time. Nothing is recorded. */
    public void v(String origin, String name, Bundle params, boolean adsEnabled, boolean checkConsent, long timestamp) {
    }

    public static final class Owner {
        public final Clock o = new Clock();
    }

    public static final class Clock {
        /** Current wall time in milliseconds. */
        public long a() {
            return System.currentTimeMillis();
        }
    }
}
