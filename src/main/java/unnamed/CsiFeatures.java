package unnamed;

import com.google.android.gms.common.Feature;

public final class CsiFeatures {

  public static final Feature ADDITIONAL_VIDEO_CSI_FEATURE =
      new Feature("additional_video_csi", 1);

  /**
   * This array lists every feature declared here, so a new feature must be added to it too.
   */
  public static final Feature[] FEATURES = {ADDITIONAL_VIDEO_CSI_FEATURE};
}
