package unnamed;

import android.widget.Toast;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.notificationtoggle.screencapture.FloatWindowsService;
import com.lorlebex.antivirusfree.R;

import io.reactivex.functions.Action;

/**
 * RxJava Action that stores the service's screenshot path in CommonUtils.cachedKey, then shows a
 * toast with the notification_toggle_save_in_gallerry string.
 */
public class SaveToastTask implements Action {
  public final FloatWindowsService service;

  public SaveToastTask(FloatWindowsService windowsService) {
    service = windowsService;
  }


  @Override
  public void run() {
    CommonUtils.cachedKey = service.screenshotPath;
    // The literal 1 equals Toast.LENGTH_LONG, and the application context lets the toast show
    // without an activity.
    Toast.makeText(MyApplication.instance,
      MyApplication.instance.getResources().getString(R.string.notification_toggle_save_in_gallerry),
      1).show();
  }
}
