// Stand-in for the ads SDK's signal task parameters (renamed copy's dependency): the SDK version and the context.
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbzx;

public class SignalParams {
    public final zzbzx info;
    public final Context settings;

    public SignalParams(zzbzx info, Context settings) {
        this.info = info;
        this.settings = settings;
    }
}
