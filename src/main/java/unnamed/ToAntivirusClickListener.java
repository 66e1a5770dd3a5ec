package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;

/**
 * The antivirus scan card of the result page: opens AntiVirusScanActivity and closes the result screen, once per tap.
 */
public class ToAntivirusClickListener implements View.OnClickListener {
    public final ResultView3 resultView;

    public ToAntivirusClickListener(ResultView3 resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isRepeatedClick(v.getId())) {
            return;
        }
        CommonUtils.logFirebaseEvent("result_to_antivirus");
        Intent intent = new Intent(resultView.context, AntiVirusScanActivity.class);
        resultView.context.startActivity(intent);
        if (resultView.context instanceof Activity) {
            ((Activity) resultView.context).finish();
        }
    }
}
