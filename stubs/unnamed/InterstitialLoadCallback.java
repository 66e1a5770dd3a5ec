// Stand-in for the ads SDK's InterstitialAdLoadCallback (renamed copy's dependency); loads only ever fail (no fill).
package unnamed;

public abstract class InterstitialLoadCallback {
    public void onAdFailedToLoad(AdError error) {
    }
}
