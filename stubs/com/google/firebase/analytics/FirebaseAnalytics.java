// Stand-in for Firebase Analytics: one instance per process whose inner chain (a.l.a.j(), as the
// minified code reaches it) hands out the event logger q21, which records nothing.
package com.google.firebase.analytics;

import android.content.Context;

import unnamed.q21;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    public final Measurement a = new Measurement();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    public static final class Measurement {
        public final Service l = new Service();
    }

    public static final class Service {
        public final Host a = new Host();
    }

    public static final class Host {
        private final q21 logger = new q21();

        public q21 j() {
            return logger;
        }
    }
}
