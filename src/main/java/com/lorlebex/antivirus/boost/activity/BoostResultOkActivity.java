/*
 * Shows the plain completion screen. The result panel gets one text view, the clip view ok_2,
 * margins and the background. If the intent flags noList, the tick label and the release line both
 * show the no-list message. After 300 ms one AnimatorSet runs ok_2's nowPercent from 0 to 300 and
 * fades in the tick label, and BoostResultOkAnimatorListener takes over when it ends. An ad load
 * starts in onCreate alongside that delay. onDestroy clears the panel and pending handler posts.
 */
package com.lorlebex.antivirus.boost.activity;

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

import unnamed.BaseActivity;
import unnamed.StatusBarHelper;
import unnamed.BoostResultOkAnimatorListener;
import unnamed.AdLoader;

public class BoostResultOkActivity extends BaseActivity {
    public ResultView3 rv_ok;
    public ResultBackGroundView rbv_main;
    public OkClipView ok_2;
    public TextView tv_release;
    public FrameLayout fl_main;

    /**
     * Created at the top of onCreate, before the delayed start is posted on it.
     */
    public Handler handler;
    public AdLoader adHelper;
    public TextView tv_tittle;
    public TextView ok_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost_result_ok);

        int defaultColor = getResources().getColor(R.color.main_blue);
        try {
            StatusBarHelper.setStatusBarColor(this, defaultColor);
        } catch (Exception e) {
        }


        handler = new Handler();

        // init resultView with data
        rv_ok = (ResultView3) findViewById(R.id.rv_ok);
        TextView tv_head_memory_size = (TextView) findViewById(R.id.head_memory_size);

        rbv_main = (ResultBackGroundView) findViewById(R.id.rbv_main);
        tv_release = (TextView) findViewById(R.id.tv_release);
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        ok_text = (TextView) findViewById(R.id.tv_ok);
        ok_2 = (OkClipView) findViewById(R.id.ok_2);
        fl_main = (FrameLayout) findViewById(R.id.fl_main);
        rv_ok.showSummary();
        // Only the release line is given to the panel here, with ok_2 passed separately as its OK
        // view.
        rv_ok.setDynamicView(new View[]{tv_release});
        rv_ok.setOKView(ok_2);
        rv_ok.setMarginTop(180);
        rv_ok.setMarginTopEnd(48);
        rv_ok.setRbv_main(rbv_main);

        tv_tittle.setText(getResources().getString(R.string.boost_function_entry_title));
        // Without the extra the layout's own texts stay. With it, both views show the same no-list
        // string.
        if (getIntent().getBooleanExtra("noList", false)) {
            ok_text.setText(getResources().getString(R.string.no_list_optimize));
            tv_release.setText(getResources().getString(R.string.no_list_optimize));
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The count runs over 1500 ms while the label fade takes 500 ms, so the set and
                // its listener end after 1500 ms.
                ObjectAnimator animator = ObjectAnimator.ofInt(ok_2, "nowPercent", 0, 300);
                ObjectAnimator okAlphaAnim = ObjectAnimator.ofFloat(ok_text, "Alpha", 0, 1);
                animator.setDuration(1500);
                okAlphaAnim.setDuration(500);
                AnimatorSet al = new AnimatorSet();
                al.playTogether(okAlphaAnim, animator);
                al.addListener(new BoostResultOkAnimatorListener(BoostResultOkActivity.this));
                al.start();
                // The running set is stored in the inherited animators list.
                animators.add(al);
            }
        }, 300);



        // The ad request runs independently of the 300 ms animation delay.
        adHelper = new AdLoader(this);
        adHelper.loadAd("YOUR_AD_UNIT_ID");


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (rv_ok != null) {
            rv_ok.removeAllViews();
        }

        // Removes the 300 ms start if the screen closes first, so no animation starts on a
        // destroyed activity.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }





}
