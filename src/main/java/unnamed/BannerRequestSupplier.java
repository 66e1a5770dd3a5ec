package unnamed;

import com.google.android.gms.internal.ads.zzfvi;
import com.google.android.gms.internal.ads.zzfwm;

public final class BannerRequestSupplier implements zzfvi {
    public final lp0 owner;

    public BannerRequestSupplier(lp0 owner) {
        this.owner = owner;
    }

    @Override
    public final zzfwm zza() {
        lp0 owner = this.owner;
        // Each call starts a new request with the BANNER name and the owner's field c.
        return owner.P(owner.c, null, qb0.BANNER.name(), null, null).zzc();
    }
}
