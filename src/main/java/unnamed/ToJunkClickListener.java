package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.junk.activity.JTActivity;

/**
 * The junk clean card of the result page: opens JTActivity and closes the result screen, once per tap.
 */
public class ToJunkClickListener implements View.OnClickListener {
    public final ResultView3 resultView;

    public ToJunkClickListener(ResultView3 resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isRepeatedClick(v.getId())) {
            return;
        }
        CommonUtils.logFirebaseEvent("result_to_junk");
        Intent intent = new Intent(resultView.context, JTActivity.class);
        resultView.context.startActivity(intent);
        if (resultView.context instanceof Activity) {
            ((Activity) resultView.context).finish();
        }
    }
}
