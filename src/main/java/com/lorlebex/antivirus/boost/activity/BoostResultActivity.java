/*
 * Reads the freed memory and boost percent from the launching intent and writes them into two
 * highlighted text lines. It then configures the decorative views: ribbons, rhombus layers, rocket
 * trails and backgrounds. The result panel ResultView3 is handed the text views, margins and
 * background view before anything animates. A Runnable posted on the shared handler builds and
 * starts one combined AnimatorSet, stores it in the inherited animators list, and attaches the
 * listener that continues the sequence. onDestroy clears the result panel and every handler post,
 * so closing the screen before the 500 ms delay stops the launch from starting.
 */
package com.lorlebex.antivirus.boost.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.boost.view.BackGround_Bottom_View;
import com.lorlebex.antivirus.boost.view.BackGround_Left_View;
import com.lorlebex.antivirus.boost.view.CircularRibbonView;
import com.lorlebex.antivirus.boost.view.DotView;
import com.lorlebex.antivirus.boost.view.OkCircleView;
import com.lorlebex.antivirus.boost.view.ResultBackGroundView;
import com.lorlebex.antivirus.boost.view.Rhambus2View;
import com.lorlebex.antivirus.boost.view.RhambusView;
import com.lorlebex.antivirus.boost.view.RightDotView;
import com.lorlebex.antivirus.boost.view.RocketAppearView;
import com.lorlebex.antivirus.boost.view.RocketLineView;
import com.lorlebex.antivirus.boost.view.ThreeLineView;
import com.lorlebex.antivirusfree.R;

import unnamed.BoostResultAnimatorListener;
import unnamed.BaseActivity;
import unnamed.StatusBarHelper;
import unnamed.CommonUtils;
import unnamed.StringUtils;

/**
 * Shows memory freed and percent boosted. Starts the rocket animation 500 ms after onCreate;
 * BoostResultAnimatorListener continues it when the launch ends.
 */
public class BoostResultActivity extends BaseActivity {
    public ResultView3 rv_ok;
    public ResultBackGroundView rbv_main;
    public OkCircleView ok_1;
    public TextView tv_release;
    /**
     * Megabytes freed, taken from the intent; shown with an MB suffix.
     */
    public int releasedMemory;
    public TextView tv_percent;
    /**
     * Boost percent from the intent, raised to at least 5 before display.
     */
    public int releasedPercent;

    /**
     * Fallback for both intent extras when they are absent.
     */
    public static final int DEFAULT_RELEASED = 0;
    public ImageView iv_shadow;
    public RhambusView rv_1;
    public RhambusView rv_2;
    public RhambusView rv_3;
    public RhambusView rv_4;
    public RhambusView rv_5;
    public Rhambus2View rv_draw;
    public Rhambus2View rv_draw2;
    public Rhambus2View rv_draw3;
    public Rhambus2View rv_draw4;
    public Rhambus2View rv_draw5;

    public ImageView iv_rocket_light;
    public RocketLineView iv_rocket_line_front;

    /**
     * Created with the activity, so its posts run on the thread that builds the activity;
     * onDestroy cancels what is still pending.
     */
    public Handler handler = new Handler();
    public RocketAppearView rv_rocketappear;
    public RocketLineView iv_rocket_line_rear;
    public DotView mrv_dot_left;
    public RightDotView mrv_dot_right;
    public BackGround_Left_View v_left_back;
    public BackGround_Bottom_View bbv_1;
    public ThreeLineView tlv_2;
    public ThreeLineView tlv_1;
    public ThreeLineView tlv_3;
    public CircularRibbonView cv_1;
    public CircularRibbonView cv_2;
    public CircularRibbonView cv_4;
    public CircularRibbonView cv_3;
    public TextView headMemorySizeText;
    public TextView headUnitText;
    public TextView headActionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost_result);
        // With no extra this stays 0, and nothing raises it, so the screen can read 0 MB.
        releasedMemory = getIntent().getIntExtra("releasedMemory", DEFAULT_RELEASED);
        releasedPercent = getIntent().getIntExtra("releasedPercent", DEFAULT_RELEASED);
        // Example: a percent of 2, or a missing extra giving 0, is shown as 5%.
        if(releasedPercent<5){
            releasedPercent = 5;
        }

        int defaultColor = getResources().getColor(R.color.main_blue);
        // Any exception from colouring the status bar is ignored so the screen still opens.
        try {
            StatusBarHelper.setStatusBarColor(this, defaultColor);
        } catch (Exception e) {
        }


        iv_rocket_line_front = (RocketLineView) findViewById(R.id.iv_rocket_line_front);
        iv_rocket_line_rear = (RocketLineView) findViewById(R.id.iv_rocket_line_rear);
        iv_rocket_light = (ImageView) findViewById(R.id.iv_rocket_light);
        mrv_dot_left = (DotView) findViewById(R.id.mrv_dot_left);
        mrv_dot_right = (RightDotView) findViewById(R.id.mrv_dot_right);
        v_left_back = (BackGround_Left_View) findViewById(R.id.v_left_back);
        bbv_1 = (BackGround_Bottom_View) findViewById(R.id.bbv_1);
        cv_1 = (CircularRibbonView) findViewById(R.id.cv_1);
        // cv_1 and cv_2 share stroke 3, padding 50 and a 120 degree sweep. cv_3 keeps its own
        // defaults, and cv_4 has a thick stroke of 20 with a 45 degree sweep.
        cv_1.setStrokeWidth(3);
        cv_1.setPaddingWidth(50);
        cv_1.setSweepAngle(120);
        cv_2 = (CircularRibbonView) findViewById(R.id.cv_2);
        cv_2.setStrokeWidth(3);
        cv_2.setPaddingWidth(50);
        cv_2.setSweepAngle(120);
        cv_3 = (CircularRibbonView) findViewById(R.id.cv_3);
        cv_4 = (CircularRibbonView) findViewById(R.id.cv_4);
        cv_4.setStrokeWidth(20);
        cv_4.setPaddingWidth(50);
        cv_4.setSweepAngle(45);
        rv_rocketappear = (RocketAppearView) findViewById(R.id.rv_rocketappear);
        tlv_1 = (ThreeLineView) findViewById(R.id.tlv_1);
        tlv_2 = (ThreeLineView) findViewById(R.id.tlv_2);
        tlv_3 = (ThreeLineView) findViewById(R.id.tlv_3);
        iv_shadow = (ImageView) findViewById(R.id.iv_shadow);
        rv_1 = (RhambusView) findViewById(R.id.rv_1);
        rv_2 = (RhambusView) findViewById(R.id.rv_2);
        rv_3 = (RhambusView) findViewById(R.id.rv_3);
        rv_4 = (RhambusView) findViewById(R.id.rv_4);
        rv_5 = (RhambusView) findViewById(R.id.rv_5);
        rv_draw = (Rhambus2View) findViewById(R.id.rv2_1);
        rv_draw2 = (Rhambus2View) findViewById(R.id.rv2_2);
        rv_draw3 = (Rhambus2View) findViewById(R.id.rv2_3);
        rv_draw4 = (Rhambus2View) findViewById(R.id.rv2_4);
        rv_draw5 = (Rhambus2View) findViewById(R.id.rv2_5);
        // Each rhombus layer gets its own colour resource. The RhambusView set runs from rv_1 to
        // rv_5, and the Rhambus2View set runs the other way, from rv_draw5 to rv_draw.
        rv_1.setInnerColor(getResources().getColor(R.color.transparent44));
        rv_2.setInnerColor(getResources().getColor(R.color.transparent66));
        rv_3.setInnerColor(getResources().getColor(R.color.transparent88));
        rv_4.setInnerColor(getResources().getColor(R.color.transparentaa));
        rv_5.setInnerColor(getResources().getColor(R.color.transparentcc));
        rv_draw5.setInnerColor(getResources().getColor(R.color.transparent22));
        rv_draw4.setInnerColor(getResources().getColor(R.color.transparent33));
        rv_draw3.setInnerColor(getResources().getColor(R.color.transparent44));
        rv_draw2.setInnerColor(getResources().getColor(R.color.transparent55));
        rv_draw.setInnerColor(getResources().getColor(R.color.transparent66));
        rbv_main = (ResultBackGroundView) findViewById(R.id.rbv_main);
        ok_1 = (OkCircleView) findViewById(R.id.ok_1);
        tv_release = (TextView) findViewById(R.id.tv_release);
        tv_percent = (TextView) findViewById(R.id.tv_percent);
        rv_ok = (ResultView3) findViewById(R.id.rv_ok);
        headMemorySizeText = (TextView)findViewById(R.id.head_memory_size);
        headUnitText = (TextView)findViewById(R.id.boost_head_unit);
        headActionText = (TextView)findViewById(R.id.boost_head_action);
        // The result panel gets the three views it handles, a top margin of 180 and an end margin
        // of 48, and the background view. All of this is set here, well before the delayed launch.
        rv_ok.showSummary();
        rv_ok.setDynamicView(new View[]{tv_release, tv_percent, ok_1});
        rv_ok.setMarginTop(180);
        rv_ok.setMarginTopEnd(48);
        rv_ok.setRbv_main(rbv_main);
        String defaultStr = getResources().getString(R.string.boost_free) + " ";
        // The whole line is built from the label, the number and MB. The bare number is built on
        // its own as the part to highlight, using 17 and the grey colour.
        SpannableString msp = CommonUtils.highlightText(StringUtils.buildString(new StringBuilder(defaultStr), releasedMemory, "MB"), StringUtils.buildString(new StringBuilder(), releasedMemory, ""), 17, R.color.text_grey);
        tv_release.setText(msp);
        // The label string is reused for the percent line, which takes a % suffix in place of MB.
        defaultStr = getResources().getString(R.string.boost_boosted) + " ";

        msp = CommonUtils.highlightText(StringUtils.buildString(new StringBuilder(defaultStr), releasedPercent, "%"), StringUtils.buildString(new StringBuilder(), releasedPercent, ""), 17, R.color.text_grey);
        tv_percent.setText(msp);

        // Building the animators inside a delayed Runnable leaves the first frame static for 500
        // ms. It also leaves the start on the handler, where onDestroy can cancel it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The rear trail drifts up and left while fading to 0.7 alpha, and the front trail
                // drifts down and right.
                ObjectAnimator oaMoveBehindRocketX = ObjectAnimator.ofFloat(iv_rocket_line_rear, "TranslationX", 0, -CommonUtils.dpToPx(52f));      // 尾列发射 X方向移动距离
                ObjectAnimator oaMoveBehindRocketY = ObjectAnimator.ofFloat(iv_rocket_line_rear, "TranslationY", 0, -CommonUtils.dpToPx(25f));           //尾列发射  Y方向移动距离
                ObjectAnimator oaAlphaBehindRocket = ObjectAnimator.ofFloat(iv_rocket_line_rear, "Alpha", 1, 0.7f);
                ObjectAnimator oaMoveForwardRocketX = ObjectAnimator.ofFloat(iv_rocket_line_front, "TranslationX", 0, CommonUtils.dpToPx(56.5f));          //  前头发射X方向
                ObjectAnimator oaMoveForwardRocketY = ObjectAnimator.ofFloat(iv_rocket_line_front, "TranslationY", 0, CommonUtils.dpToPx(19.5f));           // 前头发射Y方向


                ObjectAnimator oaMoveDotLeftRocketX = ObjectAnimator.ofFloat(mrv_dot_left, "TranslationX", 0, -CommonUtils.dpToPx(120f));           //  左  X方向粒子发射
                ObjectAnimator oaMoveDotLeftRocketY = ObjectAnimator.ofFloat(mrv_dot_left, "TranslationY", 0, -CommonUtils.dpToPx(30f));            //   左  Y方向粒子发射
                // The right dots start offset by 150 dp and 30 dp and travel back to their
                // laid-out place, the reverse of the left dots.
                ObjectAnimator oaMoveDotRightRocketX = ObjectAnimator.ofFloat(mrv_dot_right, "TranslationX", CommonUtils.dpToPx(150f), 0);                 //  右  X方向粒子发射
                ObjectAnimator oaMoveDotRightRocketY = ObjectAnimator.ofFloat(mrv_dot_right, "TranslationY", CommonUtils.dpToPx(30f), 0);                  // 右  Y方向粒子发射
                ObjectAnimator oaPullMainRocketScaleX = ObjectAnimator.ofFloat(iv_rocket_line_rear, "ScaleX", 1, 0.85f);// 拖尾缩小
                ObjectAnimator oaPullMainRocketScaleY = ObjectAnimator.ofFloat(iv_rocket_line_rear, "ScaleY", 1, 0.95f);
                ObjectAnimator oaPullRocketScaleX = ObjectAnimator.ofFloat(iv_rocket_line_front, "ScaleX", 1, 0.85f); //  拖尾缩小
                ObjectAnimator oaPullRocketScaleY = ObjectAnimator.ofFloat(iv_rocket_line_front, "ScaleY", 1, 0.95f);
                ObjectAnimator oaMoveBackGroundLeftX = ObjectAnimator.ofFloat(v_left_back, "TranslationX", 0, -CommonUtils.dpToPx(145f));      //  左  X方向动画
                // A Y shift of 0 dp leaves this animator with no visible motion inside the set.
                ObjectAnimator oaMoveBackGroundLeftY = ObjectAnimator.ofFloat(v_left_back, "TranslationY", 0, -CommonUtils.dpToPx(0f));           //   左  Y方向动画
                // The variable named ScaleX drives ScaleY, and the next one the other way round.
                // The bottom background grows from 10% height and half width to full size.
                ObjectAnimator oaBButtomScaleX = ObjectAnimator.ofFloat(bbv_1, "ScaleY", 0.10f, 1);// 底部缩放
                ObjectAnimator oaBButtomScaleY = ObjectAnimator.ofFloat(bbv_1, "ScaleX", 0.5f, 1);
                ObjectAnimator oaLeftScaleX = ObjectAnimator.ofFloat(v_left_back, "ScaleX", 1, 1.11f); //  左侧背景放大
                ObjectAnimator oaLeftScaleY = ObjectAnimator.ofFloat(v_left_back, "ScaleY", 1, 1.11f);

                // The right-hand scale animators on the pull trails and the two bottom scale
                // animators get no duration of their own here.
                oaMoveBehindRocketX.setDuration(1000);
                oaMoveBehindRocketY.setDuration(1000);
                oaAlphaBehindRocket.setDuration(1000);
                oaMoveForwardRocketX.setDuration(1000);
                oaMoveForwardRocketY.setDuration(1000);
                oaMoveDotLeftRocketX.setDuration(1000);
                oaMoveDotLeftRocketY.setDuration(1000);
                oaMoveDotRightRocketX.setDuration(1000);
                oaMoveDotRightRocketY.setDuration(1000);
                oaMoveBackGroundLeftX.setDuration(1000);
                oaMoveBackGroundLeftY.setDuration(1000);
                oaPullMainRocketScaleX.setDuration(1000);
                oaPullRocketScaleX.setDuration(1000);
                oaLeftScaleX.setDuration(1000);
                oaLeftScaleY.setDuration(1000);

                // Each ribbon's start angle passes through a middle keyframe and settles back part
                // way. Example: cv_1 goes from -120 to -360 and ends at -180 over 3500 ms.
                ObjectAnimator oaAngle0 = ObjectAnimator.ofFloat(cv_1, "startAngle", -120f, -360f, -180f);
                ObjectAnimator oaAngle1 = ObjectAnimator.ofFloat(cv_2, "startAngle", 180f, 600f, 420f);
                ObjectAnimator oaAngle2 = ObjectAnimator.ofFloat(cv_3, "startAngle", 240f, -320f, -190f);
                ObjectAnimator oaAngle3 = ObjectAnimator.ofFloat(cv_4, "startAngle", 60f, 340f, 165f);
                oaAngle0.setDuration(3500);
                oaAngle1.setDuration(3500);
                oaAngle2.setDuration(3500);

                // oaAngle3 gets its 3500 ms through this helper, which also returns the set that
                // runs everything.
                AnimatorSet allAnimatorSet1 = StringUtils.setDurationAndCreateSet(oaAngle3, 3500);
                allAnimatorSet1.playTogether(oaMoveBehindRocketX, oaMoveBehindRocketY, oaAlphaBehindRocket, oaMoveForwardRocketX, oaMoveForwardRocketY,
                        oaMoveDotLeftRocketX, oaMoveDotLeftRocketY, oaMoveBackGroundLeftX, oaMoveBackGroundLeftY, oaPullMainRocketScaleX, oaPullMainRocketScaleY,
                        oaLeftScaleX, oaLeftScaleY, oaAngle0, oaMoveDotRightRocketX, oaMoveDotRightRocketY, oaPullRocketScaleX, oaPullRocketScaleY, oaAngle1, oaAngle2,
                        oaAngle3, oaBButtomScaleX, oaBButtomScaleY);
                // The set is stored in the inherited animators list once started.
                allAnimatorSet1.start();
                animators.add(allAnimatorSet1);

                // When the launch ends, the result count-up and the rocket's flight follow.
                allAnimatorSet1.addListener(new BoostResultAnimatorListener(BoostResultActivity.this));

            }
        }, 500);


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The panel's child views are removed when the activity is destroyed.
        if (rv_ok != null) {
            rv_ok.removeAllViews();
        }

        // With a null token this drops every pending post: the delayed animation start and the
        // animation steps.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

    }



}
