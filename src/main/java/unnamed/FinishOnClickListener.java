/*
 * Click listener bound to one NotificationSettingsActivity that finishes that activity on any
 * click of the view it is set on.
 */
package unnamed;

import android.view.View;

import com.lorlebex.antivirus.notification.activity.NotificationSettingsActivity;

public class FinishOnClickListener
  implements View.OnClickListener
{
  public final NotificationSettingsActivity activity;
  
  public FinishOnClickListener(NotificationSettingsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
