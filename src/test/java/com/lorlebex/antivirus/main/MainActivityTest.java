package com.lorlebex.antivirus.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void theLauncherIntentShowsMainActivityWithThreeTabs() {
        MainActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.vp_main);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void acceptingThePrivacyOverlayHidesItAndRemembersIt() {
        MainActivity activity = launch();
        View mask = activity.findViewById(R.id.fl_mask);
        assertEquals(View.VISIBLE, mask.getVisibility());

        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.tv_privacy_ok).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.findViewById(R.id.tv_privacy_ok).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));

        assertEquals(View.GONE, mask.getVisibility());
        assertTrue(AppPreferences.getInstance().sharedPreferences.getBoolean("privacy_ok", false));
        assertEquals(View.GONE, launch().findViewById(R.id.fl_mask).getVisibility());
    }

    @Test
    public void eachTabShowsItsOwnPage() {
        MainActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.vp_main);

        activity.findViewById(R.id.mr_tools).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.iv_tools).isSelected());
        assertTrue(activity.findViewById(R.id.ll_tools_bigfile).isShown());

        activity.findViewById(R.id.mr_me).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.ll_me_setting).isShown());

        activity.findViewById(R.id.mr_home).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.iv_home).isSelected());
    }

    @Test
    public void aHomeCardStartsItsScreen() {
        MainActivity activity = launch();
        activity.findViewById(R.id.ll_home_antivirus).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AntiVirusScanActivity.class.getName(), started.getComponent().getClassName());
    }
}
