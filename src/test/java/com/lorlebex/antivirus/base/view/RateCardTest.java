package com.lorlebex.antivirus.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.junk.activity.JTActivity;
import com.lorlebex.antivirus.junk.activity.JunkResultOkActivity;
import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class RateCardTest {

    @Test
    public void theRateCardOpensTheStorePageOnceAndHides() throws Exception {
        Device.storage();
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.ll_home_junk));
        JunkScanSDKActivity junk = Device.follow(Device.follow(main, JTActivity.class), JunkScanSDKActivity.class);
        long deadline = System.currentTimeMillis() + 30000;
        while (shadowOf(junk).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Nothing to clean on an empty storage: the result page with its rate card.
        JunkResultOkActivity result = Device.follow(junk, JunkResultOkActivity.class);
        View card = result.resultView.feedbackLayout;
        assertEquals(View.VISIBLE, card.getVisibility());

        Device.tap(card.findViewById(R.id.action_rate));
        Intent store = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + Device.app().getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(View.GONE, card.getVisibility());
        assertTrue(AppPreferences.getInstance().sharedPreferences.getBoolean("rate_is_open", false));
    }
}
