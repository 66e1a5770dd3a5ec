/*
 * Callable that fetches view signals for the wrapped view and appends them as an "ms" query
 * parameter to each URI the parser accepts. URIs the parser rejects are logged and passed through
 * unchanged. The call throws when the signal string is empty or when the result list is empty.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.ads.zzbzr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ImpressionUrlsCallable implements Callable {
    public final ResponseParser parser;
    public final List uris;
    public final WrappedObject wrappedView;

    public ImpressionUrlsCallable(ResponseParser responseParser, List list, WrappedObject wrappedView) {
        this.parser = responseParser;
        this.uris = list;
        this.wrappedView = wrappedView;
    }

    @Override
    public final Object call() throws Exception {
        ResponseParser responseParser = this.parser;
        List list = this.uris;
        WrappedObject wrappedView = this.wrappedView;
        responseParser.signalClient.zzc();
        // unwrap's result is cast to View, so the wrapped object must hold a View or a
        // ClassCastException follows.
        String signals = responseParser.signalClient.zzc().zzh(responseParser.appContext, (View) MediaViewWrapper.unwrap(wrappedView), null);
        if (TextUtils.isEmpty(signals)) {
            throw new Exception("Failed to get view signals.");
        }
        // Each input URI adds exactly one entry, rewritten or not, so the output keeps the input's
        // order and size.
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Uri uri = (Uri) iterator.next();
            if (responseParser.isGoogleUrl(uri)) {
                arrayList.add(ResponseParser.appendQueryParam(uri, "ms", signals));
            } else {
                zzbzr.zzj("Not a Google URL: ".concat(String.valueOf(uri)));
                arrayList.add(uri);
            }
        }
        // Because every input adds one entry, this empty case means the input list itself was
        // empty.
        if (arrayList.isEmpty()) {
            throw new Exception("Empty impression URLs result.");
        }
        return arrayList;
    }
}
