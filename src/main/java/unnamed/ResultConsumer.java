package unnamed;

import android.view.View;

import com.lorlebex.antivirus.similar.activity.Similar4Activity;

import io.reactivex.functions.Consumer;

/** Poll tick of Similar4Activity: once the scan is done, the groups replace the loading view. */
public class ResultConsumer implements Consumer<Long> {
    public final Similar4Activity activity;

    public ResultConsumer(Similar4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long tick) {
        if (SimilarState.scanStatus != SimilarState.DONE) {
            return;
        }
        activity.nextButton.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.initAdapter();
        activity.updateSummary();
        activity.switchView.setChecked(SimilarState.switchChecked);
    }
}
