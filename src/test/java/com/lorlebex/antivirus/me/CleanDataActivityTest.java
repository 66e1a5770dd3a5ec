package com.lorlebex.antivirus.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.junk.activity.JTActivity;
import com.lorlebex.antivirus.junk.activity.JunkResultActivity;
import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CleanDataActivityTest {

    @Test
    public void aJunkCleanShowsAsTodaysRowInTheCleanHistory() throws Exception {
        File root = Device.storage();
        Device.file(root, "crash.log", 3072);
        Device.file(root, "upload.tmp", 5120);
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.ll_home_junk));
        JunkScanSDKActivity junk = Device.follow(Device.follow(main, JTActivity.class), JunkScanSDKActivity.class);
        Device.await(() -> junk.cacheScanned && junk.trashScanned && junk.largeFilesSorted && junk.cacheCleared && junk.residualScanned);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Device.tap(junk.nextText);
        Device.await(() -> shadowOf(junk).peekNextStartedActivity() != null);
        Device.follow(junk, JunkResultActivity.class);

        Device.tap(main.findViewById(R.id.mr_me));
        Device.tap(main.findViewById(R.id.ll_me_clean_data));
        CleanDataActivity history = Device.follow(main, CleanDataActivity.class);

        assertEquals(1, history.container.getChildCount());
        View row = history.container.getChildAt(0);
        assertEquals("8.00 KB", ((TextView) row.findViewById(R.id.tx_action)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) row.findViewById(R.id.tx_action_time)).getText().toString());
    }
}
