package unnamed;

import com.google.android.gms.internal.ads.zzfvi;
import com.google.android.gms.internal.ads.zzfwm;

public final class BannerRequestSupplier implements zzfvi {
    public final ResponseParser owner;

    public BannerRequestSupplier(ResponseParser owner) {
        this.owner = owner;
    }

    @Override
    public final zzfwm zza() {
        ResponseParser owner = this.owner;
        // Each call starts a new request with the BANNER name and the owner's source context.
        return owner.parse(owner.source, null, qb0.BANNER.name(), null, null).zzc();
    }
}
