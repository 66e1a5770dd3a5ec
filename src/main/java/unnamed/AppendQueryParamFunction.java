/*
 * Function applied to a string result: a non-empty string is appended to the held URI as the "nas"
 * query parameter, while null or empty returns the URI unchanged.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzfov;

public final class AppendQueryParamFunction
        implements zzfov {
    public final Uri uri;

    public AppendQueryParamFunction(ResponseParser responseParser, Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object apply(Object obj) {
        return !TextUtils.isEmpty((String) obj) ? ResponseParser.appendQueryParam(uri, "nas", (String)obj) : uri;
    }
}
