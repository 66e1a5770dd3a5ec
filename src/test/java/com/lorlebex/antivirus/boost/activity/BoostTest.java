package com.lorlebex.antivirus.boost.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirus.me.MainSettingActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostTest.MemoryOfApps.class)
public class BoostTest {

    private static final long MB = 1024 * 1024;

    /** The phone's memory: stopping an app's background processes gives back what it held. */
    @Implements(ActivityManager.class)
    public static class MemoryOfApps extends ShadowActivityManager {
        static final Map<String, Long> held = new HashMap<>();
        static final List<String> stopped = new ArrayList<>();
        static long available;

        @Implementation
        @Override
        protected void getMemoryInfo(ActivityManager.MemoryInfo info) {
            info.availMem = available;
            info.totalMem = 4096 * MB;
        }

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            stopped.add(packageName);
            Long memory = held.remove(packageName);
            available += memory == null ? 0 : memory;
        }
    }

    @Test
    public void theHomeCardStopsAllButTheIgnoredAppsAndShowsTheMemoryFreed() throws Exception {
        Device.battery(60, 300, 0);
        MemoryOfApps.available = 1024 * MB;
        MemoryOfApps.stopped.clear();
        app("com.example.maps", "Maps", 150 * MB);
        app("com.example.game", "Game", 100 * MB);
        app("com.example.music", "Music", 200 * MB);

        // Me tab > Settings > Ignore list > add: Music
        MainActivity home = Device.start();
        Device.tap(home.findViewById(R.id.mr_me));
        Device.tap(home.findViewById(R.id.ll_me_setting));
        MainSettingActivity settings = Device.follow(home, MainSettingActivity.class);
        Device.tap(settings.findViewById(R.id.ll_ignore));
        IgnoreListActivity ignoreList = Device.follow(settings, IgnoreListActivity.class);
        Device.tap(ignoreList.findViewById(R.id.add_btn));
        IgnoreListAddActivity add = Device.follow(ignoreList, IgnoreListAddActivity.class);
        RecyclerView rows = add.findViewById(R.id.ignore_list_rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("Music".equals(((TextView) row.findViewById(R.id.tv_ignore_name)).getText().toString())) {
                Device.tap(row.findViewById(R.id.tv_ignore_action));
            }
        }

        MainActivity back = Device.start();
        Device.tap(back.findViewById(R.id.ll_home_boost));
        BTActivity boost = Device.follow(back, BTActivity.class);
        assertTrue(MemoryOfApps.stopped.contains("com.example.maps"));
        assertTrue(MemoryOfApps.stopped.contains("com.example.game"));
        assertTrue(!MemoryOfApps.stopped.contains("com.example.music"));
        BoostResultActivity result = Device.follow(boost, BoostResultActivity.class);
        assertEquals(250, result.releasedMemory);
        assertTrue(result.tv_release.getText().toString().contains("250MB"));

        // Again within three minutes: "already optimized", that text above the result list
        MainActivity later = Device.start();
        Device.tap(later.findViewById(R.id.ll_home_boost));
        BoostResultOkActivity ok = Device.follow(Device.follow(later, BTActivity.class), BoostResultOkActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ok.getString(R.string.no_list_optimize), ok.tv_release.getText().toString());
        Device.assertAbove(ok.tv_release, ok.rv_ok);
    }

    /** A user app with a launcher activity, holding memory in the background. */
    private static void app(String packageName, String label, long memory) {
        Device.launchable(packageName, label);
        MemoryOfApps.held.put(packageName, memory);
    }
}
