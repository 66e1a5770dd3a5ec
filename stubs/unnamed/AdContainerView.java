// Stand-in for the ads SDK's BaseAdView (renamed copy's dependency); client is its ad manager client.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
    public final kh0 client = new kh0();

    public AdContainerView(Context context) {
        super(context);
    }
}
