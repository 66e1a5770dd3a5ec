// Stand-in for Firebase Remote Config's Play services API (legacy zze.zzf): Play services are not
// present, so a fetch answers success with no new values, delivered on the main thread.
package com.google.android.gms.internal.config;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import unnamed.ApiClientWrapper;
import unnamed.ConfigFetchCallback;

public final class zze {
    public static final zze zzf = new zze();

    /** Starts a fetch of request through client. */
    public PendingFetch zza(ApiClientWrapper.Client client, zzi request) {
        return new PendingFetch(new Status(0, "no new values"));
    }

    /** The answer of a fetch, handed to its callback once one is set. */
    public static final class PendingFetch {
        private final Status status;

        PendingFetch(Status status) {
            this.status = status;
        }

        public void setResultCallback(final ConfigFetchCallback callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(status);
                }
            });
        }
    }
}
