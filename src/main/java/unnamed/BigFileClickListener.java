package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.bigfile.activity.BigFilesPickActivity;

/**
 * The big files card of the result page: opens BigFilesPickActivity, which starts a new scan,
 * and closes the result screen, once per tap.
 */
public class BigFileClickListener implements View.OnClickListener {
    public final ResultView3 resultView;

    public BigFileClickListener(ResultView3 resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isRepeatedClick(v.getId())) {
            return;
        }
        CommonUtils.logFirebaseEvent("result_to_bigfile");
        Intent intent = new Intent(resultView.context, BigFilesPickActivity.class).putExtra("formmain", true);
        resultView.context.startActivity(intent);
        if (resultView.context instanceof Activity) {
            ((Activity) resultView.context).finish();
        }
    }
}
