package com.lorlebex.antivirus.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CleanDataActivityTest {

    private static void write(File file, int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    private static void idleUntil(BooleanSupplier done) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aJunkCleanShowsAsTodaysRowInTheCleanHistory() throws Exception {
        File root = Device.storage();
        write(new File(root, "crash.log"), 3072);
        write(new File(root, "upload.tmp"), 5120);
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.ll_home_junk));
        JunkScanSDKActivity junk = Device.follow(Device.follow(main, JTActivity.class), JunkScanSDKActivity.class);
        idleUntil(() -> junk.cacheScanned && junk.trashScanned && junk.largeFilesSorted && junk.cacheCleared && junk.residualScanned);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Device.tap(junk.nextText);
        idleUntil(() -> shadowOf(junk).peekNextStartedActivity() != null);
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
