package unnamed;

import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.bigfile.activity.BigFilesSDKActivity;

/**
 * Slides the delete button 130 dp out of sight while the list scrolls down and back into place
 * when it scrolls up.
 */
public class BigFilesScrollListener extends RecyclerView.OnScrollListener {
    public final BigFilesSDKActivity activity;
    public boolean hidden;

    public BigFilesScrollListener(BigFilesSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !hidden) {
            hidden = true;
            if (activity.lockAnimator != null && activity.lockAnimator.isRunning()) {
                activity.lockAnimator.cancel();
            }
            activity.translationAnimator = ObjectAnimator.ofFloat(activity.lockTextView, "translationY",
                    activity.lockTextView.getTranslationY(), CommonUtils.dpToPx(130f));
            activity.translationAnimator.setDuration(300L);
            activity.translationAnimator.start();
            activity.animators.add(activity.translationAnimator);
        } else if (dy < 0 && hidden) {
            hidden = false;
            if (activity.translationAnimator != null && activity.translationAnimator.isRunning()) {
                activity.translationAnimator.cancel();
            }
            activity.lockAnimator = ObjectAnimator.ofFloat(activity.lockTextView, "translationY",
                    activity.lockTextView.getTranslationY(), 0f);
            activity.lockAnimator.setDuration(300L);
            activity.lockAnimator.start();
            activity.animators.add(activity.lockAnimator);
        }
    }
}
