package unnamed;

import android.view.View;

import com.lorlebex.antivirus.base.view.ResultView3;

/**
 * The rating card of the result page: opens the app's store page and remembers ("rate_is_open")
 * that the user went there, so the card is not shown again.
 */
public class RateClickListener implements View.OnClickListener {
    public final ResultView3 resultView;

    public RateClickListener(ResultView3 resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isRepeatedClick(v.getId())) {
            return;
        }
        AppPreferences.getInstance().editor.putBoolean("rate_is_open", true).commit();
        ResultView3.openAppStore(resultView);
        if (resultView.feedbackLayout != null) {
            resultView.feedbackLayout.setVisibility(View.GONE);
        }
    }
}
