/*
 * Provider that builds a new ResponseParser from injected providers on every zzb call; nothing is
 * cached. Most dependencies come from each provider's zzb. The context and the last argument come
 * from zza after the provider is cast to its concrete type. One argument is read from a static
 * field, not from a provider.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaqs;
import com.google.android.gms.internal.ads.zzbzx;
import com.google.android.gms.internal.ads.zzcae;
import com.google.android.gms.internal.ads.zzcgu;
import com.google.android.gms.internal.ads.zzcha;
import com.google.android.gms.internal.ads.zzchm;
import com.google.android.gms.internal.ads.zzdqf;
import com.google.android.gms.internal.ads.zzfbe;
import com.google.android.gms.internal.ads.zzfgr;
import com.google.android.gms.internal.ads.zzfwn;
import com.google.android.gms.internal.ads.zzgwe;
import com.google.android.gms.internal.ads.zzgwm;
import com.google.android.gms.internal.ads.zzgwr;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory
        implements zzgwe {
    public final zzgwr aqsProvider;
    public final zzgwr chmProvider;
    public final zzgwr contextProvider;
    public final zzgwr dqfProvider;
    public final zzgwr executorProvider;
    public final zzgwr fbeProvider;
    public final zzgwr fgrProvider;
    public final zzgwr secondaryProvider;
    public final zzgwr zzcguProvider;

    /**
     * The parameter order differs from the field order, and every source has the same type, so
     * swapping two arguments still compiles but wires the wrong dependency.
     */
    public ServiceFactory(zzgwr cguSource, zzgwr contextSource, zzgwr aqsSource, zzgwr fbeSource, zzgwr secondarySource, zzgwr executorSource, zzgwr dqfSource, zzgwr fgrSource, zzgwr chmSource) {
        zzcguProvider = cguSource;
        contextProvider = contextSource;
        aqsProvider = aqsSource;
        fbeProvider = fbeSource;
        secondaryProvider = secondarySource;
        executorProvider = executorSource;
        dqfProvider = dqfSource;
        fgrProvider = fgrSource;
        chmProvider = chmSource;
    }
    @Override
    public final Object zzb() {
        zzcgu cgu = (zzcgu) zzcguProvider.zzb();
        // This cast requires the provider to be a zzcha; any other zzgwr here fails with
        // ClassCastException.
        Context context = ((zzcha) contextProvider).zza();
        zzaqs aqs = (zzaqs) aqsProvider.zzb();
        zzfbe fbe = (zzfbe) fbeProvider.zzb();
        // Taken from a static field instead of a provider, so every parser built here shares the
        // same instance.
        zzfwn fwn = zzcae.zza;
        zzgwm.zzb(fwn);
        return new ResponseParser(
                cgu,
                context,
                aqs,
                fbe,
                fwn,
                (ScheduledExecutorService) executorProvider.zzb(),
                (zzdqf) dqfProvider.zzb(),
                (zzfgr) fgrProvider.zzb(),
                ((zzchm) chmProvider).zza()
        );
    }
}
