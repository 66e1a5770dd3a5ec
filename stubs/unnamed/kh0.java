// Stand-in for the ads SDK's ad manager client (minified kh0); ads are not rebuilt, so no manager is ever made and no ad fills.
package unnamed;

import android.os.Bundle;

public class kh0 {
    /** The remote ad manager; null until one is made, which never happens here. */
    public if0 i;

    public void loadAd(Bundle request) {
        // No ad manager: the request goes nowhere and no ad is shown.
    }
}
