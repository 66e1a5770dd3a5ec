/*
 * Shows the junk-clean done screen. onCreate binds the views and sets the title and result texts,
 * swapping in the no_list_optimize message when the noList extra is true, then configures
 * resultView with releaseText and okClip. An ad load starts at once and ShowOkAdRunnable is posted
 * for four seconds later, while 300 ms in an animator set drives okClip and fades in okText.
 * onDestroy empties resultView and passes the handler to clearHandler.
 */
package com.lorlebex.antivirus.junk.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.boost.view.OkClipView;
import com.lorlebex.antivirus.boost.view.ResultBackGroundView;
import com.lorlebex.antivirusfree.R;

import unnamed.AdLoader;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.JunkAnimationListener;
import unnamed.ShowOkAdRunnable;
import unnamed.StatusBarHelper;

public class JunkResultOkActivity extends BaseActivity {

    public FrameLayout mainLayout;
    public ResultBackGroundView backgroundView;
    public ResultView3 resultView;
    public TextView okText, releaseText, titleText;
    public OkClipView okClip;
    public Handler handler;
    public AdLoader adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_result_ok);

        int color = getResources().getColor(R.color.main_blue);
        // A failure while coloring the status bar is swallowed so the screen still builds.
        try {
            StatusBarHelper.setStatusBarColor(this, color);
        } catch (Exception e) {

        }
        handler = new Handler();

        resultView = (ResultView3) findViewById(R.id.rv_ok);
        TextView textView = (TextView) findViewById(R.id.head_memory_size);
        backgroundView = (ResultBackGroundView) findViewById(R.id.rbv_main);
        releaseText = (TextView) findViewById(R.id.tv_release);
        okText = (TextView) findViewById(R.id.tv_ok);
        okClip = (OkClipView) findViewById(R.id.ok_2);
        mainLayout = (FrameLayout) findViewById(R.id.fl_main);
        titleText = (TextView) findViewById(R.id.tv_name);

        titleText.setText(getResources().getString(R.string.junk_clean));
        okText.setText(getResources().getString(R.string.junk_ok_result));
        releaseText.setText(getResources().getString(R.string.junk_ok_result));

        // A missing extra reads as false, which keeps the junk_ok_result text on both views.
        if (getIntent().getBooleanExtra("noList", false)) {
            String s = getResources().getString(R.string.no_list_optimize);
            okText.setText(s);
            releaseText.setText(s);
        }

        resultView.showSimilarAndBigFile();
        resultView.setDynamicView(new View[]{releaseText});
        resultView.setOKView(okClip);
        resultView.setMarginTop(180);
        resultView.setMarginTopEnd(48);
        resultView.setRbv_main(backgroundView);

        adHelper = new AdLoader(this);
        adHelper.loadAd("ca-app-pub-0000000000000000/0000000000");
        handler.postDelayed(new ShowOkAdRunnable(this), 4000);

        // Runs 300 ms after onCreate: nowPercent rises from 0 to 300 over 1500 ms while okText
        // fades in over 500 ms, both starting together, so the fade ends a second before okClip
        // finishes. JunkAnimationListener receives the activity and the set goes into the
        // inherited animators list.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofInt(okClip, "nowPercent", 0, 300);
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(okText, "Alpha", 0, 1);
                animator.setDuration(1500);
                animator1.setDuration(500);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animator1, animator);
                animatorSet.addListener(new JunkAnimationListener(JunkResultOkActivity.this));
                animatorSet.start();
                animators.add(animatorSet);
            }
        }, 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resultView != null)
            resultView.removeAllViews();
        CommonUtils.clearHandler(handler);
    }
}
