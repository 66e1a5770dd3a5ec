package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lorlebex.antivirus.notificationtoggle.activity.PreviewPictureActivity;

import io.reactivex.functions.Consumer;

/**
 * Shows the preview's wait for the screenshot file: the progress advances until the file's path
 * is known, then sharing is offered and the wait ends.
 */
public class ProgressConsumer implements Consumer<Integer> {

    public final PreviewPictureActivity activity;

    public ProgressConsumer(PreviewPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer progress) {
        if (TextUtils.isEmpty(CommonUtils.cachedKey)) {
            activity.progressBar.setProgress(progress);
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        activity.shareView.setVisibility(View.VISIBLE);
        activity.nextLayout.setEnabled(true);
        CommonUtils.disposeQuietly(activity.subscription);
    }
}
