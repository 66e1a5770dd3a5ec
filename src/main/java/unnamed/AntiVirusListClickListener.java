/*
 * Click handler on the scan list screen that opens the ignore-list screen and expects a result
 * back, unless the click counts as a repeat for the same view id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusIgnoreListActivity;
import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity;

public class AntiVirusListClickListener
  implements View.OnClickListener
{
  public final AntiVirusListActivity activity;
  
  public AntiVirusListClickListener(AntiVirusListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    if (!CommonUtils.isRepeatedClick(view.getId())) {
      // 8388 is the request code the activity gets back in its result callback when the
      // ignore-list screen closes.
      this.activity.startActivityForResult(new Intent(this.activity, AntiVirusIgnoreListActivity.class), 8388);
    }
  }
}
