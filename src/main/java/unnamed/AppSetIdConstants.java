/*
 * Holds the app_set_id feature at version 1, both alone and as a one-element array.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class AppSetIdConstants
{
  public static final Feature appSetIdFeature = new Feature("app_set_id", 1L);

  public static final Feature[] appSetIdFeatures = { appSetIdFeature };
}
