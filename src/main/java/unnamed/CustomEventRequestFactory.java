/*
 * Implements AdLoaderDelegate with a constructor that accepts banner and interstitial custom event
 * adapters plus a request config but does nothing with them.
 */
package unnamed;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

public final class CustomEventRequestFactory implements AdLoaderDelegate {

  // The arguments are not kept.
  public CustomEventRequestFactory(
      CustomEventAdapter bannerCustomEvent,
      CustomEventAdapter interstitialCustomEvent,
      AdRequestConfig adRequestConfig) {

  }
}
