package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.boost.activity.BTActivity;

/**
 * The memory boost card of the result page: opens BTActivity and closes the result screen, once per tap.
 */
public class ToBoostClickListener implements View.OnClickListener {
    public final ResultView3 resultView;

    public ToBoostClickListener(ResultView3 resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isRepeatedClick(v.getId())) {
            return;
        }
        CommonUtils.logFirebaseEvent("result_to_boost");
        Intent intent = new Intent(resultView.context, BTActivity.class);
        resultView.context.startActivity(intent);
        if (resultView.context instanceof Activity) {
            ((Activity) resultView.context).finish();
        }
    }
}
