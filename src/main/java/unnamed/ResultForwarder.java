package unnamed;

import com.google.android.gms.internal.ads.zzalo;
import com.google.android.gms.internal.ads.zzalt;
import com.google.android.gms.internal.ads.zzcaj;

/**
 * The type Result forwarder.
 */
public final class ResultForwarder implements zzalo {
	public final zzcaj target;

	/**
	 * Instantiates a new Result forwarder.
	 *
	 * @param target the target
	 */
	public ResultForwarder(zzcaj target) {
		this.target = target;
	}

	/**
	 * The result goes straight to target through zze. There is no check or change, so a null
	 * result is passed on as is.
	 */
	@Override
	public final void zza(zzalt result) {
		zzcaj toset = target;
		toset.zze(result);
	}
}
