package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.lorlebex.antivirus.notificationtoggle.activity.PreviewPictureActivity;

/**
 * When the preview's share bar has slid in: sharing is offered at once if the screenshot file is
 * written; otherwise the bar waits (progress shown, bar disabled) until it is.
 */
public class AnimationEndListener extends AnimatorListenerAdapter {

    public final PreviewPictureActivity activity;

    public AnimationEndListener(PreviewPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        boolean ready = !TextUtils.isEmpty(CommonUtils.cachedKey);
        activity.shareView.setVisibility(ready ? View.VISIBLE : View.GONE);
        activity.progressBar.setVisibility(ready ? View.GONE : View.VISIBLE);
        activity.nextLayout.setEnabled(ready);
    }
}
