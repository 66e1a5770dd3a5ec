package com.lorlebex.antivirus.junk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirus.me.bean.JunInfoSave;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class JunkCleanTest {

    @Test
    public void theHomeCardScansCleansTheSelectedJunkAndShowsWhatWasFreed() throws Exception {
        File root = Device.storage();
        Device.install("com.example.notes", "Notes", null);
        File cache = Device.file(root, "Android/data/com.example.notes/cache/thumbs.bin", 4096);
        // WhatsApp is not installed: its folder was left behind
        File left = Device.file(root, "WhatsApp/Media/photo.jpg", 8192);
        File temp = Device.file(root, "Download/part.tmp", 8192);
        File log = Device.file(root, "Download/crash.log", 1024);

        JunkScanSDKActivity scan = scanFromHome();
        Device.await(() -> scan.nextText.isShown());

        Map<String, View> groups = groupRows(scan);
        assertEquals(Device.size(4096), sizeOf(groups.get(scan.getString(R.string.system_cache))));
        assertEquals(Device.size(8192), sizeOf(groups.get(scan.getString(R.string.junk_group_residual))));
        assertEquals(Device.size(8192), sizeOf(groups.get(scan.getString(R.string.junk_group_temp))));
        assertEquals(Device.size(1024), sizeOf(groups.get(scan.getString(R.string.junk_group_log))));

        // The log files are left out, then Clean
        Device.tap(groups.get(scan.getString(R.string.junk_group_log)).findViewById(R.id.iv_group_check));
        Device.tap(scan.nextText);
        Device.await(scan::isFinishing);
        assertFalse(cache.exists());
        assertFalse(left.exists());
        assertFalse(temp.exists());
        assertTrue(log.exists());

        JunkResultActivity result = Device.follow(scan, JunkResultActivity.class);
        assertEquals(4096 + 8192 + 8192, result.getIntent().getLongExtra("saveTotalSize", 0));
        assertTrue(result.releaseText.getText().toString().contains("20.0"));
        // its art: the fan's five frames and the two side lines
        for (Bitmap frame : result.bitmaps) {
            assertEquals(96, frame.getWidth());
        }
        assertEquals(160, ((BitmapDrawable) result.leftLine.getDrawable()).getBitmap().getWidth());
        assertEquals(160, ((BitmapDrawable) result.rightLine.getDrawable()).getBitmap().getWidth());

        // Again within ten minutes: the "already clean" screen, once
        MainActivity back = Device.start();
        Device.tap(back.findViewById(R.id.ll_home_junk));
        JTActivity again = Device.follow(back, JTActivity.class);
        assertEquals(JunkResultOkActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aLogInsideAnAppsCacheIsCountedOnce() throws Exception {
        File root = Device.storage();
        File log = Device.file(root, "Android/data/com.example.cachy/cache/debug.log", 40000);
        File thumbs = Device.file(root, "Android/data/com.example.cachy/cache/thumbs.bin", 2000);

        JunkScanSDKActivity scan = scanFromHome();
        Device.await(() -> scan.nextText.isShown());
        Map<String, View> groups = groupRows(scan);
        assertEquals(Device.size(2000), sizeOf(groups.get(scan.getString(R.string.system_cache))));
        assertEquals(Device.size(40000), sizeOf(groups.get(scan.getString(R.string.junk_group_log))));

        Device.tap(scan.nextText);
        Device.await(scan::isFinishing);
        assertFalse(log.exists() || thumbs.exists());
        JunkResultActivity result = Device.follow(scan, JunkResultActivity.class);
        assertEquals(42000, result.getIntent().getLongExtra("saveTotalSize", 0));
        assertEquals(42000, DataSupport.findAll(JunInfoSave.class).get(0).size);
    }

    @Test
    public void aPhoneWithoutJunkGetsTheCleanScreenOnce() throws Exception {
        Device.storage();
        JunkScanSDKActivity scan = scanFromHome();
        Device.await(scan::isFinishing);
        // the scan's remaining stages report in after the screen has gone
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        int opened = 0;
        for (Intent next = shadowOf(scan).getNextStartedActivity(); next != null; next = shadowOf(scan).getNextStartedActivity()) {
            assertEquals(JunkResultOkActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("noList", false));
            opened++;
        }
        assertEquals(1, opened);
    }

    /** The junk scan, from the home tab's card. */
    private static JunkScanSDKActivity scanFromHome() {
        MainActivity home = Device.start();
        Device.tap(home.findViewById(R.id.ll_home_junk));
        return Device.follow(Device.follow(home, JTActivity.class), JunkScanSDKActivity.class);
    }

    private static String sizeOf(View row) {
        return ((TextView) row.findViewById(R.id.tv_group_size)).getText().toString();
    }

    /** The group rows on screen by their names. */
    private static Map<String, View> groupRows(JunkScanSDKActivity scan) {
        Map<String, View> rows = new HashMap<>();
        ViewGroup list = scan.junkRecycler;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_group_name);
            if (name != null) {
                rows.put(name.getText().toString(), list.getChildAt(i));
            }
        }
        return rows;
    }
}
