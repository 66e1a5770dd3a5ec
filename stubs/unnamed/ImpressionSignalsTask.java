// Stand-in for the ads SDK's impression-signal step (renamed copy's dependency): adds the "nas" signals to each Google impression URL.
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzfov;

import java.util.ArrayList;
import java.util.List;

public class ImpressionSignalsTask implements zzfov {
    public final ResponseParser parser;
    public final List uris;

    public ImpressionSignalsTask(ResponseParser parser, ArrayList uris) {
        this.parser = parser;
        this.uris = uris;
    }

    @Override
    public Object apply(Object signals) {
        String nas = (String) signals;
        ArrayList<Uri> result = new ArrayList<>();
        for (Object item : uris) {
            Uri uri = (Uri) item;
            result.add(parser.isGoogleUrl(uri) && !TextUtils.isEmpty(nas) ? ResponseParser.appendQueryParam(uri, "nas", nas) : uri);
        }
        return result;
    }
}
