/*
 * Slides the activity's nextButton down by 100 dp once the list has scrolled down more than 30
 * pixels in a row, and slides it back up once it has scrolled up more than 30 pixels in a row.
 * Runs of scrolling in each direction are summed in the activity's tempCount and tempIndex, and
 * each is reset when the direction flips. The scanFinished and initialized flags swap on each
 * trigger, so each direction fires once and then waits for the other. Each animator is built on
 * first use, reused later, and cancels the opposite animator if it is still running.
 */
package unnamed;

import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.similar.activity.Similar4Activity;

// Slides the view out of sight on scroll down and back into place on scroll up
public class ScrollAnimationListener extends RecyclerView.OnScrollListener
{
    /**
     * Holds all the state this listener reads and writes: the two counters, the two flags, both
     * animators and the animators list.
     */
    public final Similar4Activity activity;

    public ScrollAnimationListener(Similar4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A positive dy means the list moved toward its end; a dy of zero falls into the else
        // branch and resets the downward run.
        if (dy > 0) {
            Similar4Activity activity = this.activity;
            // Example: three events of dy 12 give runs of 12, 24 and 36, so the third event passes
            // the 30 pixel threshold.
            int tempIndex = activity.tempCount + dy;
            activity.tempCount = tempIndex;
            activity.tempIndex = 0;
            // Needs initialized to be set, and clears it, so later downward scrolls do nothing
            // until an upward trigger sets it again.
            if (tempIndex > 30 && activity.initialized) {
                activity.scanFinished = true;
                activity.initialized = false;
                // The first trigger builds the animator; later triggers restart the same one with
                // the same 0 to 100 dp values.
                if (activity.nextAnimator == null) {
                    ObjectAnimator headAnimator = activity.headAnimator;
                    if (headAnimator != null && headAnimator.isRunning()) {
                        this.activity.headAnimator.cancel();
                    }
                    this.activity.nextAnimator = ObjectAnimator.ofFloat(this.activity.nextButton, "TranslationY", new float[] { 0.0f, CommonUtils.dpToPx(100.0f) });
                    this.activity.nextAnimator.setDuration(300L);
                    this.activity.nextAnimator.start();
                    Similar4Activity similar4Activity2 = this.activity;
                    similar4Activity2.animators.add(similar4Activity2.nextAnimator);
                }
                else if (!activity.nextAnimator.isRunning()) {
                    ObjectAnimator headAnimator2 = this.activity.headAnimator;
                    if (headAnimator2 != null && headAnimator2.isRunning()) {
                        this.activity.headAnimator.cancel();
                    }
                    this.activity.nextAnimator.start();
                    Similar4Activity similar4Activity3 = this.activity;
                    similar4Activity3.animators.add(similar4Activity3.nextAnimator);
                }
            }
        }
        else {
            Similar4Activity activity2 = this.activity;
            // dy is zero or negative here, so the upward run only grows more negative; for
            // example, dy values of -20 and -15 give -35, which passes -30.
            int tempIndex2 = activity2.tempIndex + dy;
            activity2.tempIndex = tempIndex2;
            activity2.tempCount = 0;
            // Mirrors the downward case, and needs scanFinished, which only a downward trigger
            // sets.
            if (tempIndex2 < -30 && activity2.scanFinished) {
                activity2.scanFinished = false;
                activity2.initialized = true;
                if (activity2.headAnimator == null) {
                    ObjectAnimator nextAnimator = activity2.nextAnimator;
                    if (nextAnimator != null && nextAnimator.isRunning()) {
                        this.activity.nextAnimator.cancel();
                    }
                    // Animates from 100 dp back to 0, the reverse of the downward animator's
                    // range.
                    this.activity.headAnimator = ObjectAnimator.ofFloat(this.activity.nextButton, "TranslationY", new float[] { CommonUtils.dpToPx(100.0f), 0.0f });
                    this.activity.headAnimator.setDuration(300L);
                    this.activity.headAnimator.start();
                    Similar4Activity similar4Activity4 = this.activity;
                    similar4Activity4.animators.add(similar4Activity4.headAnimator);
                }
                else if (!activity2.headAnimator.isRunning()) {
                    ObjectAnimator nextAnimator2 = this.activity.nextAnimator;
                    if (nextAnimator2 != null && nextAnimator2.isRunning()) {
                        this.activity.nextAnimator.cancel();
                    }
                    this.activity.headAnimator.start();
                    Similar4Activity similar4Activity5 = this.activity;
                    similar4Activity5.animators.add(similar4Activity5.headAnimator);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
