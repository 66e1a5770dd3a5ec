// Stand-in for the ads SDK's provider of the signal response mapper (renamed copy's dependency).
package unnamed;

import com.google.android.gms.internal.ads.zzcae;
import com.google.android.gms.internal.ads.zzdux;
import com.google.android.gms.internal.ads.zzgwe;
import com.google.android.gms.internal.ads.zzgwr;

public class ResponseMapperProvider implements zzgwe {
    public final zzgwr dependencyProvider;

    public ResponseMapperProvider(zzgwr dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object zzb() {
        return new ResponseMapper(zzcae.zza, ((zzdux) dependencyProvider).zzb());
    }
}
