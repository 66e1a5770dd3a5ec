/*
 * Supplier whose zzb builds and runs one signal-generation task on every call. It takes a pipeline
 * from pipelineProvider and builds a ResponseMapper from the shared zzcae.zza executor plus a
 * dependency from the mapper provider. It then reads a config from configProvider and starts a
 * GENERATE_SIGNALS step with the config's zzc value, mapped through the ResponseMapper. Finally it
 * passes a seconds value from the zzbbm.zzfm flag to zzi and returns what zza produces.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzcae;
import com.google.android.gms.internal.ads.zzcuk;
import com.google.android.gms.internal.ads.zzcul;
import com.google.android.gms.internal.ads.zzduw;
import com.google.android.gms.internal.ads.zzdux;
import com.google.android.gms.internal.ads.zzfec;
import com.google.android.gms.internal.ads.zzfed;
import com.google.android.gms.internal.ads.zzfef;
import com.google.android.gms.internal.ads.zzfel;
import com.google.android.gms.internal.ads.zzfwn;
import com.google.android.gms.internal.ads.zzgwe;
import com.google.android.gms.internal.ads.zzgwm;
import com.google.android.gms.internal.ads.zzgwr;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class SignalGenerationSupplier implements zzgwe {
    public final zzgwr pipelineProvider;
    public final zzgwr mapperProvider;
    public final zzgwr configProvider;

    public SignalGenerationSupplier(zzgwr pipelineProvider, zzgwr mapperProvider, zzgwr configProvider) {
        this.pipelineProvider = pipelineProvider;
        this.mapperProvider = mapperProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object zzb() {
        zzgwr pipelineSource = this.pipelineProvider;
        zzgwr mapperSource = this.mapperProvider;
        zzfed pipeline = (zzfel) pipelineSource.zzb();
        // mapperProvider must be a ResponseMapperProvider and configProvider a zzcul; any other
        // zzgwr type fails here with ClassCastException.
        ResponseMapperProvider provider = (ResponseMapperProvider) mapperSource;
        Objects.requireNonNull(provider);
        zzfwn executor = zzcae.zza;
        // The executor is handed to zzgwm.zzb before use, and the return value is ignored.
        zzgwm.zzb(executor);
        zzduw dependency = ((zzdux) provider.dependencyProvider).zzb();
        ResponseMapper responseMapper = new ResponseMapper(executor, dependency);
        zzcuk config = ((zzcul) this.configProvider).zzb();
        zzfec task = pipeline.zzb(zzfef.GENERATE_SIGNALS, config.zzc()).zzf(responseMapper);
        // The flag value is cast to Integer, so it must be stored as one or a ClassCastException
        // follows.
        return task.zzi(((Integer) AdsServices.instance.flags.zzb(zzbbm.zzfm)).intValue(), TimeUnit.SECONDS).zza();
    }
}
