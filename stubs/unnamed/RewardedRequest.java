// Stand-in for the ad request a rewarded ad is loaded with (renamed copy's dependency); internalRequest holds the network extras.
package unnamed;

import android.os.Bundle;

public class RewardedRequest {
    public final Bundle internalRequest;

    public RewardedRequest(Bundle internalRequest) {
        this.internalRequest = internalRequest;
    }
}
