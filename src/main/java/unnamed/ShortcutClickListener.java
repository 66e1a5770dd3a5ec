package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.desktopshortcut.activity.DesktopSettingActivity;

/**
 * The home-screen shortcuts card of the result page: opens DesktopSettingActivity and closes the result screen, once per tap.
 */
public class ShortcutClickListener implements View.OnClickListener {
    public final ResultView3 resultView;

    public ShortcutClickListener(ResultView3 resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isRepeatedClick(v.getId())) {
            return;
        }
        CommonUtils.logFirebaseEvent("result_to_shortcut");
        Intent intent = new Intent(resultView.context, DesktopSettingActivity.class);
        resultView.context.startActivity(intent);
        if (resultView.context instanceof Activity) {
            ((Activity) resultView.context).finish();
        }
    }
}
