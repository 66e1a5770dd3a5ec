// Stand-in for the ads SDK's URL pinger (zzfgr): zzc pings a URL on the executor.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

public class zzfgr {
    private final Executor executor;

    public zzfgr(Executor executor) {
        this.executor = executor;
    }

    public void zzc(final String url, Object tracker) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        connection.getResponseCode();
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    zzbzr.zzj("Failed to ping " + url + ": " + e);
                }
            }
        });
    }
}
