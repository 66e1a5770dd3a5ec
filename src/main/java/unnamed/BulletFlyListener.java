package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorlebex.antivirus.junk.activity.JunkResultActivity;

/**
 * End of one bullet flight on JunkResultActivity: while cleaned paths are left the bullet flies again
 * with the next one shown; when all are shown the last bullet to land brings in the result.
 */
public class BulletFlyListener extends AnimatorListenerAdapter {
    public final JunkResultActivity activity;
    public final View bullet;
    private boolean cancelled;

    public BulletFlyListener(JunkResultActivity activity, View bullet) {
        this.activity = activity;
        this.bullet = bullet;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled || activity.isFinishing()) {
            return;
        }
        if (activity.counter < activity.cleanPaths.size()) {
            activity.nowCleanText.setText(activity.cleanPaths.get(activity.counter++));
            JunkResultActivity.flyBullet(activity, bullet);
            return;
        }
        bullet.setVisibility(View.INVISIBLE);
        for (View other : activity.bullets) {
            if (other.getVisibility() == View.VISIBLE) {
                return;
            }
        }
        activity.nowLayout.setVisibility(View.GONE);
        activity.handler.post(new JunkResultAnimator(activity));
    }
}
