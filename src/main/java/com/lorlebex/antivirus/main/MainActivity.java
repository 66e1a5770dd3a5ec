/*
 * Hosts the main screen: a three-page pager with a bottom tab bar, a privacy mask shown until it
 * is accepted, and several overlays that the back key dismisses. onCreate starts the background
 * service if needed and adjusts the status bar to the running Android version. It also records the
 * first launch time once, wires the pager and tab listeners, and shows the mask with a pulsing
 * confirm button while the stored "privacy_ok" flag is not true. onKeyDown then hides visible
 * overlays one per back press before the default handling runs.
 */
package com.lorlebex.antivirus.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorlebex.antivirus.main.view.BalloonRelativeLayout;
import com.lorlebex.antivirus.service.ControlService;
import com.lorlebex.antivirus.storage.activity.SocialActivity;
import com.lorlebex.antivirusfree.R;

import unnamed.AppPreferences;
import unnamed.BalloonClickListener;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.HomeTabClickListener;
import unnamed.MainPagerAdapter;
import unnamed.MaskClickListener;
import unnamed.MeFragment;
import unnamed.MeTabClickListener;
import unnamed.PageChangeListener;
import unnamed.PrivacyOkTouchListener;
import unnamed.PrivacyPolicyClickListener;
import unnamed.ListenerHost;
import unnamed.TermServiceClickListener;
import unnamed.ToolsTabClickListener;
import unnamed.WiFiScanActivityHost;

public class MainActivity extends BaseActivity {

    public FrameLayout maskLayout, adWrapper;
    public FrameLayout adLayout;
    public BalloonRelativeLayout bubbleOvalView;
    public ImageView bubbleNoImage;
    public TextView tvAppName, tvPrivacyPolicy, tvTermService, tvPrivacyOk;

    // define home, tools, me fragments
    public WiFiScanActivityHost homeFragment;
    public ListenerHost toolsFragment;
    public MeFragment meFragment;

    public MainPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public Animation animation;

    public ImageView iconHome, iconTools, iconMe;
    public TextView tvHome, tvTools, tvMe;
    public View lineView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);

        ControlService.startIfNeeded(getApplicationContext());
        SocialActivity.resultsApplied = false;

        // On API 21 and up, content is laid out behind a transparent status bar. On API 19, which
        // has no setStatusBarColor, the bar is made translucent and v_for44 is resized to the
        // status bar height to push content below it. API 20 gets neither change.
        if(Build.VERSION.SDK_INT>=21){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if(Build.VERSION.SDK_INT==19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            findViewById(R.id.v_for44).setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.getStatusBarHeight(this)));
        }

        viewPager = findViewById(R.id.vp_main);
        // set cacheNum before init pagerAdapter
        viewPager.setOffscreenPageLimit(1);
        iconHome = findViewById(R.id.iv_home);
        iconTools = findViewById(R.id.iv_tools);
        iconMe = findViewById(R.id.iv_me);
        tvHome = findViewById(R.id.tv_home);
        tvTools = findViewById(R.id.tv_tools);
        tvMe = findViewById(R.id.tv_me);

        bubbleNoImage = findViewById(R.id.iv_bubble_no);
        tvAppName = findViewById(R.id.tv_app_name);
        maskLayout = findViewById(R.id.fl_mask);
        bubbleOvalView = findViewById(R.id.bv_oval);
        adWrapper = findViewById(R.id.ad_wrapper);
        adLayout = findViewById(R.id.ad_layout);
        LinearLayout llTab = findViewById(R.id.ll_tab);
        lineView = findViewById(R.id.v_line);
        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        tvTermService = findViewById(R.id.tv_term_service);
        tvPrivacyOk = findViewById(R.id.tv_privacy_ok);

        //The first time the install time
        boolean havetag=AppPreferences.getInstance().sharedPreferences.getBoolean("havefirsttime",false);
        // The flag means "firsttime" is written only on the first launch; the time is committed
        // before the flag, so if the process ends between the two commits, the next launch writes
        // a later time.
        if(!havetag){
            AppPreferences.getInstance().editor.putLong("firsttime",System.currentTimeMillis()).commit();
            AppPreferences.getInstance().editor.putBoolean("havefirsttime",true).commit();

        }

        // init tab
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        homeFragment = new WiFiScanActivityHost();
        toolsFragment = new ListenerHost();
        meFragment = new MeFragment();
        // Insertion order fixes the page positions: home at 0, tools at 1, me at 2.
        pagerAdapter.fragments.add(homeFragment);
        pagerAdapter.fragments.add(toolsFragment);
        pagerAdapter.fragments.add(meFragment);
        viewPager.setAdapter(pagerAdapter);
        // Replaces the earlier limit of 1; with three pages, a limit of 2 keeps every page alive
        // whichever one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        findViewById(R.id.mr_home).setOnClickListener(new HomeTabClickListener(this));
        findViewById(R.id.mr_tools).setOnClickListener(new ToolsTabClickListener(this));
        findViewById(R.id.mr_me).setOnClickListener(new MeTabClickListener(this));
        bubbleOvalView.setOnClickListener(new BalloonClickListener(this));

        // When "privacy_ok" is already true, none of the mask's listeners or its animation are set
        // up.
        if (AppPreferences.getInstance().sharedPreferences.getBoolean("privacy_ok", false)) {
            maskLayout.setVisibility(View.GONE);
        } else {
            maskLayout.setVisibility(View.VISIBLE);

            maskLayout.setOnClickListener(new MaskClickListener(this));

            // The app name comes from the org.litepal R class and is upper-cased with the default
            // locale.
            tvAppName.setText(getResources().getString(org.litepal.R.string.app_name).toUpperCase());

            // setFlags replaces all of the paint's flags with the underline flag, which is why
            // anti-aliasing has to be set again right after it.
            tvPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvPrivacyPolicy.getPaint().setAntiAlias(true);
            tvPrivacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(this));

            tvTermService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvTermService.getPaint().setAntiAlias(true);
            tvTermService.setOnClickListener(new TermServiceClickListener(this));

            tvPrivacyOk.setOnTouchListener(new PrivacyOkTouchListener(this));

            // Both animations pass through nine keyframes, 1 to 0.9 to 1 to 1.1 to 1 twice, so the
            // button pulses twice in 800 ms after a one-second delay; playing them together keeps
            // X and Y in step.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(tvPrivacyOk, "ScaleX", 1.0f, 0.9f, 1.0f, 1.1f, 1.0f, 0.9f, 1.0f, 1.1f, 1.0f);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(tvPrivacyOk, "ScaleY", 1.0f, 0.9f, 1.0f, 1.1f, 1.0f, 0.9f, 1.0f, 1.1f, 1.0f);
            AnimatorSet animSet = new AnimatorSet();
            animSet.setStartDelay(1000);
            animSet.setDuration(800);
            animSet.playTogether(anim1, anim2);
            animSet.start();

            // The set is added to the inherited animators collection.
            animators.add(animSet);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each back press hides only the first visible overlay, in the order bubble, ad, no-bubble
        // image, and returns false without calling the superclass, so that press does not reach
        // the default back handling. Once none is visible, the press goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bubbleOvalView.getVisibility() == View.VISIBLE) {
                bubbleOvalView.setVisibility(View.GONE);
                return false;
            }
            if (adLayout.getVisibility() == View.VISIBLE) {
                adLayout.setVisibility(View.GONE);
                return false;
            }
            if (bubbleNoImage.getVisibility() == View.VISIBLE) {
                bubbleNoImage.setVisibility(View.GONE);
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
