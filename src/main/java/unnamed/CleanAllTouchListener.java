package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.lorlebex.antivirus.notification.activity.NotificationListActivity;
import com.lorlebex.antivirus.notification.activity.NotificationOkActivity;
import com.lorlebex.antivirusfree.R;

/**
 * The "clean all" button of the notification cleaner's list. It shrinks while pressed; on release
 * the list slides out and fades, every held notification is deleted, the summary notification is
 * cancelled and the result screen opens with the number cleaned.
 */
public class CleanAllTouchListener implements View.OnTouchListener {

    public final NotificationListActivity activity;

    public CleanAllTouchListener(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.cleanAllButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.but_scale_down));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.cleanAllButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.but_scale_up));
            if (!CommonUtils.isRepeatedClick(view.getId()) && !activity.isRefreshing) {
                cleanAll();
            }
        }
        return true;
    }

    public final void cleanAll() {
        final int cleanNum = activity.notifications.size();
        if (cleanNum == 0) {
            return;
        }
        activity.isRefreshing = true;
        activity.moveAnimator = ObjectAnimator.ofFloat(activity.recyclerView, "translationX", 0f, activity.recyclerView.getWidth());
        activity.alphaAnimator = ObjectAnimator.ofFloat(activity.recyclerView, "alpha", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(activity.moveAnimator, activity.alphaAnimator);
        set.setDuration(400L);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                NotificationStore.deleteAll();
                activity.notifications.clear();
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                activity.updateHeader();
                ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(200);
                activity.isRefreshing = false;
                if (!activity.isFinishing()) {
                    Intent intent = new Intent(activity, NotificationOkActivity.class);
                    intent.putExtra("cleanNum", cleanNum);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        });
        set.start();
        activity.animators.add(set);
    }
}
