package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorlebex.antivirus.similar.activity.Similar4Activity;
import com.lorlebex.antivirusfree.R;

/**
 * Delete button of the similar-photo screen: shrinks on press, grows on release, and when that
 * animation ends asks before deleting the ticked pictures.
 */
public class SimilarNextTouch implements View.OnTouchListener {
    public final Similar4Activity activity;

    public SimilarNextTouch(Similar4Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!v.isEnabled()) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.animation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_down);
            activity.nextButton.startAnimation(activity.animation);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.animation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_up);
            activity.animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (CommonUtils.isRepeatedClick(activity.nextButton.getId())) {
                        return;
                    }
                    ConfirmDialog dialog = new ConfirmDialog(activity, activity.getString(R.string.space_photos));
                    dialog.listener = new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            SimilarState.deleteSelected();
                            activity.adapter.notifyDataSetChanged();
                            activity.updateSummary();
                        }
                    };
                    dialog.show();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            activity.nextButton.startAnimation(activity.animation);
        }
        return true;
    }
}
