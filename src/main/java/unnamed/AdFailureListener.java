package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * @param <MediationAdT> Arbitrary mediation ad type.
 * @param <MediationAdCallbackT> Arbitrary mediation ad callback type.
 */

@ParametersAreNonnullByDefault
public interface AdFailureListener<MediationAdT, MediationAdCallbackT> {
  /**
   * Receives the AdError when the request fails.
   */
  void onFailure(AdError error);
}
