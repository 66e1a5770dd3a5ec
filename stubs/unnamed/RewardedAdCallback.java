// Stand-in for the ads SDK's RewardedAdLoadCallback (renamed copy's dependency); loads only ever fail (no fill).
package unnamed;

public abstract class RewardedAdCallback {
    public void onAdFailedToLoad(AdError error) {
    }
}
