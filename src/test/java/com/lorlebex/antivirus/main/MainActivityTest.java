package com.lorlebex.antivirus.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlebex.antivirus.Device;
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
    public void acceptingThePrivacyOverlayHidesItAndRemembersIt() {
        MainActivity activity = launch();
        View mask = activity.findViewById(R.id.fl_mask);
        assertEquals(View.VISIBLE, mask.getVisibility());

        Device.tap(activity.findViewById(R.id.tv_privacy_ok));

        assertEquals(View.GONE, mask.getVisibility());
        assertTrue(AppPreferences.getInstance().sharedPreferences.getBoolean("privacy_ok", false));
        assertEquals(View.GONE, launch().findViewById(R.id.fl_mask).getVisibility());
    }

    @Test
    public void theLauncherIntentShowsThreeTabsEachWithItsOwnPage() {
        MainActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.vp_main);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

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
}
