package com.lorlebex.antivirus.cooler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class CoolerTest {

    @Before
    public void newProcess() {
        // Each test is a fresh start of the app, but Robolectric keeps static fields between
        // tests: no earlier tap is inside the two-second repeat guard.
        CommonUtils.lastState = 0;
    }

    @Test
    public void theHomeCardShowsTheTemperatureCoolsThenShowsTheResult() throws Exception {
        Device.battery(70, 412, 0);
        MainActivity home = Device.start();
        Device.tap(home.findViewById(R.id.ll_home_cooler));
        CoolerResultActivity cooler = Device.follow(Device.follow(home, CoolerTransferActivity.class),
                CoolerResultActivity.class);
        assertEquals("41\u2103", cooler.temperatureText.getText().toString());
        assertEquals(cooler.getString(R.string.cooler_cooling), cooler.statusText.getText().toString());

        // the countdown runs on the clock, a tick a second
        long deadline = System.currentTimeMillis() + 15000;
        while (cooler.resultView.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, cooler.resultView.getVisibility());
        assertEquals(cooler.getString(R.string.dropped), cooler.statusText.getText().toString());
        assertTrue(cooler.temperatureText.getText().toString().matches("[23]\\.\\d\u2103"));
        assertAbove(cooler.statusText, cooler.resultView);

        // Cooled a moment ago: the result at once
        MainActivity back = Device.start();
        Device.tap(back.findViewById(R.id.ll_home_cooler));
        CoolerResultActivity again = Device.follow(Device.follow(back, CoolerTransferActivity.class),
                CoolerResultActivity.class);
        assertEquals(again.getString(R.string.cooler_already_cool), again.statusText.getText().toString());
        assertEquals("41\u2103", again.temperatureText.getText().toString());
    }

    /** The text's first line is in view, above the top of the result list. */
    private static void assertAbove(TextView text, View list) {
        int[] textAt = new int[2];
        int[] listAt = new int[2];
        text.getLocationInWindow(textAt);
        list.getLocationInWindow(listAt);
        assertTrue(text.isShown() && textAt[1] + text.getTextSize() <= listAt[1]);
    }
}
