package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.lorlebex.antivirus.junk.activity.JunkResultOkActivity;

/** Brings JunkResultOkActivity's result list and release text in once the check mark has moved up. */
public class JunkFinishRunnable implements Runnable {
    public final JunkResultOkActivity activity;

    public JunkFinishRunnable(JunkResultOkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resultView.setVisibility(View.VISIBLE);
        activity.releaseText.setVisibility(View.VISIBLE);
        ObjectAnimator list = ObjectAnimator.ofFloat(activity.resultView, "Alpha", 0f, 1f);
        ObjectAnimator text = ObjectAnimator.ofFloat(activity.releaseText, "Alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(list, text);
        set.setDuration(300L);
        set.start();
        activity.animators.add(set);
    }
}
