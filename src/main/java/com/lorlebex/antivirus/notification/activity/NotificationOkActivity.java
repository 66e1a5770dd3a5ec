/*
 * Result screen after a clean. It shows the cleanNum extra next to the ok text, with the number
 * highlighted, in two text views, and hands the views to ResultView3. 300 ms after creation it
 * runs the check-mark clip animation and the fade-in of okText together in one AnimatorSet. A
 * NotificationOkAnimatorListener is attached to the set, and the set is added to animators.
 * onDestroy removes pending handler posts so the delayed start can't run after the activity is
 * destroyed.
 */
package com.lorlebex.antivirus.notification.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.boost.view.OkClipView;
import com.lorlebex.antivirus.boost.view.ResultBackGroundView;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;

import unnamed.AdLoader;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.NotificationOkAnimatorListener;
import unnamed.StatusBarHelper;

public class NotificationOkActivity extends BaseActivity {

    public Handler handler;
    public FrameLayout contentLayout;
    public TextView releaseText;
    public TextView okText;
    public OkClipView clipView;

    public ResultView3 resultView;
    public ResultBackGroundView backgroundView;
    public AdLoader adLoader;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_result_ok);

        int blue = getResources().getColor(R.color.main_blue);

        try {
            StatusBarHelper.setStatusBarColor(this, blue);
        } catch (Exception e) {
        }

        handler = new Handler();
        resultView = (ResultView3) findViewById(R.id.rv_ok);
        backgroundView = (ResultBackGroundView) findViewById(R.id.rbv_main);
        releaseText = (TextView)findViewById(R.id.tv_release);
        okText = (TextView)findViewById(R.id.tv_ok);
        clipView = (OkClipView)findViewById(R.id.ok_2);
        contentLayout = (FrameLayout)findViewById(R.id.fl_main);

        // A missing extra gives 0, so the text reads "0" followed by the ok string.
        int number = this.getIntent().getIntExtra("cleanNum",0);
        String space = number + " " + getResources().getString(R.string.notification_cleaner_ok);

        // The highlight is applied to the number's text inside the full string, so the number
        // stays distinct from the message.
        SpannableString spannableString = CommonUtils.highlightText(space,""+number,17, R.color.text_grey);
        releaseText.setText(spannableString);
        okText.setText(spannableString);

        resultView.setDynamicView(new View[]{releaseText});
        resultView.setOKView(clipView);
        resultView.setMarginTop(180);
        resultView.setMarginTopEnd(48);
        resultView.setRbv_main(backgroundView);


        ArrayList<String> network = new ArrayList<>();
        network.add("admob");
        network.add("ca-app-pub-0000000000000000/0000000000");
        adLoader = new AdLoader(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // nowPercent runs from 0 to 300 over 1500 ms while alpha goes from 0 to 1 over 500
                // ms. Played together, the set finishes when the longer 1500 ms animation ends.
                ObjectAnimator okAnimator = ObjectAnimator.ofInt(clipView, "nowPercent", 0, 300);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(okText,"Alpha",0,1);
                okAnimator.setDuration(1500);
                alphaAnimator.setDuration(500);

                AnimatorSet set = new AnimatorSet();
                set.playTogether(alphaAnimator,okAnimator);
                set.addListener(new NotificationOkAnimatorListener(NotificationOkActivity.this));

                set.start();
                animators.add(set);
            }
        },300);

    }




    @Override
    public void onDestroy() {
        // Child views of the result view are removed and pending handler posts are dropped,
        // including the delayed animation start if it has not run yet.
        super.onDestroy();
        if (resultView != null)
            resultView.removeAllViews();
        if(handler != null)
            handler.removeCallbacksAndMessages(null);
    }

}
