/*
 * Plays a two-stage animation for an uninstalled package. It reads the stored package name from
 * AppPreferences and shows it in countText. Next, it slides two lines in from 100dp outside toward
 * their layout positions over 1000 ms. After a 1000 ms delay posted on a Handler, it pops the app
 * icon and both speed icons in over 900 ms. Both AnimatorSets are added to the inherited animators
 * collection. onDestroy clears the Handler, so the delayed stage never starts after the activity
 * is destroyed.
 */
package com.lorlebex.antivirus.antivirus.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlebex.antivirus.junk.view.GearView;
import com.lorlebex.antivirusfree.R;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.IconScaleListener;
import unnamed.SlideInListener;
import unnamed.StatusBarHelper;

public class UnInstallSuccessActivity extends BaseActivity {

    public ImageView leftLine, rightLine, appIcon, arrow, arrow2, speedIcon, speedIcon1;

    public GearView gearView;

    public TextView countText;

    public Handler handler;

    public String installedPackageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uninstall_successful_for_receiver);
        handler = new Handler();
        // The default is "" when nothing was saved, so countText then shows empty text; despite
        // its name, countText holds the package name.
        installedPackageName = AppPreferences.getInstance().sharedPreferences.getString("install_is_virus_packagename", "");
        // If tinting the status bar fails, the exception is swallowed and the screen still builds.
        try {
            StatusBarHelper
                    .setStatusBarColor(this, getResources().getColor(R.color.tab));
        } catch (Exception e) {
        }
        gearView = (GearView) findViewById(R.id.gv_main);
        leftLine = (ImageView) findViewById(R.id.iv_left_line);
        rightLine = (ImageView) findViewById(R.id.iv_right_line);
        arrow = (ImageView) findViewById(R.id.iv_arrow);
        arrow2 = (ImageView) findViewById(R.id.iv_arrow2);
        speedIcon = (ImageView) findViewById(R.id.iv_speed);
        speedIcon1 = (ImageView) findViewById(R.id.iv_speed1);
        countText = (TextView) findViewById(R.id.tv_num);
        appIcon = (ImageView) findViewById(R.id.iv_app);
        countText.setText(installedPackageName);
        ObjectAnimator leftTrans = ObjectAnimator.ofFloat(leftLine, "TranslationX", -CommonUtils.dpToPx(100), 0);
        ObjectAnimator rightTrans = ObjectAnimator.ofFloat(rightLine, "TranslationX", CommonUtils.dpToPx(100), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(leftTrans, rightTrans);
        animatorSet.setDuration(1000);
        // SlideInListener receives this activity so it can react to the slide-in set's lifecycle.
        animatorSet.addListener(new SlideInListener(this));
        animatorSet.start();
        animators.add(animatorSet);
        // The 1000 ms delay equals the slide-in duration, so the icon stage starts as the lines
        // arrive.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Alpha stays at 1 throughout; this animator exists to carry IconScaleListener
                // alongside the scale animators.
                final ObjectAnimator alpha = ObjectAnimator.ofFloat(appIcon, "Alpha", 1, 1);
                // The scale runs 0 → 1.1 → 1, giving a brief overshoot before settling at natural
                // size.
                final ObjectAnimator scaleAppX = ObjectAnimator.ofFloat(appIcon, "ScaleX", 0, 1.1f, 1);
                final ObjectAnimator scaleAppY = ObjectAnimator.ofFloat(appIcon, "ScaleY", 0, 1.1f, 1);
                final ObjectAnimator scaleSpeedX = ObjectAnimator.ofFloat(speedIcon, "ScaleX", 0, 1.1f, 1);
                final ObjectAnimator scaleSpeedY = ObjectAnimator.ofFloat(speedIcon, "ScaleY", 0, 1.1f, 1);
                final ObjectAnimator scaleSpeedX1 = ObjectAnimator.ofFloat(speedIcon1, "ScaleX", 0, 1.1f, 1);
                final ObjectAnimator scaleSpeedY1 = ObjectAnimator.ofFloat(speedIcon1, "ScaleY", 0, 1.1f, 1);
                alpha.setDuration(900);
                alpha.addListener(new IconScaleListener(UnInstallSuccessActivity.this));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(
                        alpha,
                        scaleAppX,
                        scaleSpeedX,
                        scaleSpeedX1,
                        scaleSpeedY1,
                        scaleSpeedY,
                        scaleAppY
                );
                // Setting the duration on the set overrides each child's own duration, so all
                // seven animators run 900 ms.
                animatorSet.setDuration(900);
                animatorSet.start();
                animators.add(animatorSet);
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback and message, including the delayed icon
            // runnable if it hasn't fired yet.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
