package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBatteryActivity;

/**
 * The battery saver card of the result page: opens DesktopBatteryActivity and closes the result screen, once per tap.
 */
public class BatteryClickListener implements View.OnClickListener {
    public final ResultView3 resultView;

    public BatteryClickListener(ResultView3 resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isRepeatedClick(v.getId())) {
            return;
        }
        CommonUtils.logFirebaseEvent("result_to_battery");
        Intent intent = new Intent(resultView.context, DesktopBatteryActivity.class);
        intent.putExtra(DesktopBatteryActivity.EXTRA_IN_APP, true);
        resultView.context.startActivity(intent);
        if (resultView.context instanceof Activity) {
            ((Activity) resultView.context).finish();
        }
    }
}
