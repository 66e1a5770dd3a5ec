/*
 * Subclass that passes an ad request's context, key, two bundles, flag, two integers and two
 * strings unchanged to the base constructor and adds no behavior of its own.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AdRequestWrapper extends AdRequestBase
{
  // The location argument is accepted but not passed on.
  public AdRequestWrapper(Context context, String key, Bundle extras, Bundle moreExtras, boolean enabled, Location location, int firstValue, int secondValue, String firstText, String secondText)
  {
    super(context, key, extras, moreExtras, enabled, firstValue, secondValue, firstText, secondText);
  }
}
