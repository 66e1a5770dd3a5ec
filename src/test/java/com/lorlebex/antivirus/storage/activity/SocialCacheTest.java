package com.lorlebex.antivirus.storage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.AppEntry;
import unnamed.CommonUtils;
import unnamed.PathBean;

@RunWith(RobolectricTestRunner.class)
public class SocialCacheTest {

    @Before
    public void newProcess() {
        // Each test is a fresh start of the app, but Robolectric keeps static fields between
        // tests: no earlier tap is inside the two-second repeat guard.
        CommonUtils.lastState = 0;
    }

    @Test
    public void theSocialCardFindsAnInstalledSocialAppsCacheByItsRule() throws Exception {
        File root = Device.storage();
        Device.install("com.whatsapp", "WhatsApp", null);
        // a name the scan's own fallback (tmp, temp, log and cache files) would not pick up
        File cache = new File(root, "Android/data/com.whatsapp/cache/stickers.bin");
        cache.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(new byte[5000]);
        }

        MainActivity home = Device.start();
        Device.tap(home.findViewById(R.id.mr_tools));
        Device.tap(home.findViewById(R.id.ll_tools_social));
        SocialActivity social = Device.follow(home, SocialActivity.class);
        long deadline = System.currentTimeMillis() + 15000;
        while (!social.scanDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        AppEntry whatsApp = SocialActivity.appEntries.get("com.whatsapp");
        assertEquals(5000, whatsApp.cacheSize);
        assertEquals(1, whatsApp.cachePaths.size());
        PathBean rule = whatsApp.cachePaths.get(0);
        assertEquals(cache.getParentFile().getAbsolutePath(), rule.path);
        assertEquals("Cache", rule.label);
    }
}
