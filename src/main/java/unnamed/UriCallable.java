package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzfmd;

import java.util.concurrent.Callable;

/**
 * The type Uri callable.
 */
public final class UriCallable implements Callable {
	public final Uri uri;

	/**
	 * Instantiates a new Uri callable.
	 *
	 * @param uri the uri
	 */
	public UriCallable(Uri uri) {
		this.uri = uri;
	}

	@Override
	public final Object call() {
		Uri uri = this.uri;

		zzfmd pool = UriLoader.pool;

		UriLoader loader = AppGlobals.instance.loader;

		// The value from the static UriLoader.load(uri) is returned unchanged; call() adds no
		// handling of its own.
		Object load = UriLoader.load(uri);
		return load;
	}
}
