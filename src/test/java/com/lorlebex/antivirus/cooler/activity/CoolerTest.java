package com.lorlebex.antivirus.cooler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoolerTest {

    @Test
    public void theHomeCardShowsTheTemperatureCoolsThenShowsTheResult() throws Exception {
        Device.battery(70, 412, 0);
        MainActivity home = Device.start();
        Device.tap(home.findViewById(R.id.ll_home_cooler));
        CoolerResultActivity cooler = Device.follow(Device.follow(home, CoolerTransferActivity.class),
                CoolerResultActivity.class);
        assertEquals("41\u2103", cooler.temperatureText.getText().toString());
        assertEquals(cooler.getString(R.string.cooler_cooling), cooler.statusText.getText().toString());

        // the countdown runs on the wall clock, six ticks a second apart: more than half of await's 10 s
        Device.await(() -> cooler.resultView.getVisibility() == View.VISIBLE, 20);
        assertEquals(cooler.getString(R.string.dropped), cooler.statusText.getText().toString());
        assertTrue(cooler.temperatureText.getText().toString().matches("[23]\\.\\d\u2103"));
        Device.assertAbove(cooler.statusText, cooler.resultView);

        // Cooled a moment ago: the result at once
        MainActivity back = Device.start();
        Device.tap(back.findViewById(R.id.ll_home_cooler));
        CoolerResultActivity again = Device.follow(Device.follow(back, CoolerTransferActivity.class),
                CoolerResultActivity.class);
        assertEquals(again.getString(R.string.cooler_already_cool), again.statusText.getText().toString());
        assertEquals("41\u2103", again.temperatureText.getText().toString());
    }
}
