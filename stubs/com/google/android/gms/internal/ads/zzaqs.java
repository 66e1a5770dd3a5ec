// Stand-in for the ads SDK's signal client (zzaqs): holds the collector.
package com.google.android.gms.internal.ads;

public class zzaqs {
    private final zzaqr collector;

    public zzaqs(zzaqr collector) {
        this.collector = collector;
    }

    public zzaqr zzc() {
        return collector;
    }
}
