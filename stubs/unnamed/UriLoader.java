// Stand-in for the ads SDK's URI loader (renamed copy's dependency): load fetches the URI's body.
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzfmd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class UriLoader {
    public static final zzfmd pool = new zzfmd();

    /** The body at the URI as text, or null when it can't be read. */
    public static Object load(Uri uri) {
        try (InputStream in = new URL(uri.toString()).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            zzbzr.zzj("Failed to load " + uri + ": " + e);
            return null;
        }
    }
}
