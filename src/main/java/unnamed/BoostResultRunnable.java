/*
 * Runnable that shows the ad held by the boost result activity's ad helper when run.
 */
package unnamed;

import com.lorlebex.antivirus.boost.activity.BoostResultOkActivity;

public class BoostResultRunnable
  implements Runnable
{
  public final BoostResultOkActivity activity;
  
  public BoostResultRunnable(BoostResultOkActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    this.activity.adHelper.show();
  }
}
