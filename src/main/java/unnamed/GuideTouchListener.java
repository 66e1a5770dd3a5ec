/*
 * Handles touches on the notification guide's clean button: a press plays a scale-down animation,
 * and a release plays a scale-up animation whose end chooses where to go. If the notification
 * listener is already enabled, it turns on the cleaner preference, opens the notification list and
 * finishes the guide. Otherwise it marks the activity as waiting for settings and opens the system
 * notification listener settings. It writes the activity's animation field and animates its
 * cleanButton.
 */
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorlebex.antivirus.notification.JunkOkGood;
import com.lorlebex.antivirus.notification.activity.NotificationGuideActivity;
import com.lorlebex.antivirus.notification.activity.NotificationListActivity;
import com.lorlebex.antivirusfree.R;

public class GuideTouchListener implements View.OnTouchListener {

    public final NotificationGuideActivity activity;

    public GuideTouchListener(NotificationGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN.
        if (event.getAction() == 0) {
            activity.animation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_down);
            activity.cleanButton.startAnimation(activity.animation);
        }

        // Action 1 is MotionEvent.ACTION_UP; navigation waits until the release animation has
        // ended.
        if (event.getAction() == 1) {
            activity.animation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_up);
            activity.animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Nothing happens when CommonUtils reports a repeated click for this button
                    // id.
                    if (!CommonUtils.isRepeatedClick(activity.cleanButton.getId())) {
                        if (JunkOkGood.isListenerEnabled(activity.getApplicationContext())) {
                            AppPreferences.getInstance().editor.putBoolean("notification_cleaner_switch_key", true).commit();
                            activity.startActivity(new Intent(activity.getApplicationContext(), NotificationListActivity.class));
                            activity.finish();
                        } else {
                            // Recorded on the activity before the settings screen is launched.
                            activity.waitingForSettings = true;
                            Intent intent2 = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // A failure to open the settings screen is swallowed, and
                            // waitingForSettings stays true.
                            try {
                                activity.startActivity(intent2);
                            } catch (Exception unused) {
                            }
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            activity.cleanButton.startAnimation(activity.animation);
        }

        int action = event.getAction();
        // Returning true consumes every touch event, so a click listener on the button would not
        // be called.
        return true;
    }
}
