// Stand-in for the ads SDK's TaggingLibraryJsInterface (minified jp0): its context and web view.
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public class jp0 {
    public final Context a;
    public final WebView b;

    public jp0(Context context, WebView webView) {
        this.a = context;
        this.b = webView;
    }
}
