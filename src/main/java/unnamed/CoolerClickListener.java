package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.cooler.activity.CoolerTransferActivity;

/**
 * The CPU cooler card of the result page: opens CoolerTransferActivity and closes the result screen, once per tap.
 */
public class CoolerClickListener implements View.OnClickListener {
    public final ResultView3 resultView;

    public CoolerClickListener(ResultView3 resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isRepeatedClick(v.getId())) {
            return;
        }
        CommonUtils.logFirebaseEvent("result_to_cooler");
        Intent intent = new Intent(resultView.context, CoolerTransferActivity.class);
        resultView.context.startActivity(intent);
        if (resultView.context instanceof Activity) {
            ((Activity) resultView.context).finish();
        }
    }
}
