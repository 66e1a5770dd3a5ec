package unnamed;

import android.view.View;

import com.lorlebex.antivirus.junk.activity.JunkResultActivity;

/**
 * Starts JunkResultActivity's clean animation: each bullet flies in carrying one cleaned path (see
 * BulletFlyListener); with no paths the result shows at once.
 */
public class StartBulletsRunnable implements Runnable {
    public final JunkResultActivity activity;

    public StartBulletsRunnable(JunkResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.cleanPaths.isEmpty()) {
            activity.handler.post(new JunkResultAnimator(activity));
            return;
        }
        activity.nowLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < activity.bullets.length && activity.counter < activity.cleanPaths.size(); i++) {
            activity.nowCleanText.setText(activity.cleanPaths.get(activity.counter++));
            activity.bullets[i].setVisibility(View.VISIBLE);
            JunkResultActivity.flyBullet(activity, activity.bullets[i]);
        }
    }
}
