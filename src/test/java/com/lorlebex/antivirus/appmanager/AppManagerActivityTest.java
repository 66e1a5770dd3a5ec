package com.lorlebex.antivirus.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppUninstallFragment;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** A user app with an APK of that many bytes, last updated that many days ago. */
    private static void install(String packageName, String label, int apkBytes, int daysAgo) throws Exception {
        Device.install(packageName, label, Device.file(Device.app().getCacheDir(), packageName + ".apk", apkBytes));
        shadowOf(Device.app().getPackageManager()).getInternalMutablePackageInfo(packageName).lastUpdateTime =
                System.currentTimeMillis() - daysAgo * DAY;
    }

    /** The app manager from the Tools tab, its list loaded (three apps the test installed). */
    private static AppUninstallFragment open() throws Exception {
        install("com.example.beta", "Beta", 1000, 1);
        install("com.example.alpha", "alpha", 2000, 9);
        install("com.example.gamma", "Gamma", 3000, 4);
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        Device.tap(main.findViewById(R.id.ll_tools_appmanager));
        AppManagerActivity activity = Device.follow(main, AppManagerActivity.class);
        FragmentManager fragments = activity.getSupportFragmentManager();
        Device.await(() -> fragments.findFragmentById(R.id.ll_fragment) != null
                && !((AppUninstallFragment) fragments.findFragmentById(R.id.ll_fragment)).isLoading);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (AppUninstallFragment) fragments.findFragmentById(R.id.ll_fragment);
    }

    private static List<String> shownNames(AppUninstallFragment fragment) {
        return Device.texts(fragment.recyclerView, R.id.tv_app_name);
    }

    private static void selectTab(AppUninstallFragment fragment, int position) {
        Device.tap(fragment.tabLayout.getTabAt(position).view);
    }

    @Test
    public void theTabsSortTheAppsAndTwoTickedAppsGetOneUninstallRequestEach() throws Exception {
        AppUninstallFragment fragment = open();
        assertEquals("[Beta, Gamma, alpha]", shownNames(fragment).toString());
        selectTab(fragment, 1);
        assertEquals("[alpha, Beta, Gamma]", shownNames(fragment).toString());
        selectTab(fragment, 2);
        assertEquals("[Gamma, alpha, Beta]", shownNames(fragment).toString());
        selectTab(fragment, 0);
        assertEquals("[Beta, Gamma, alpha]", shownNames(fragment).toString());

        Device.tap(fragment.recyclerView.getChildAt(0).findViewById(R.id.ll_app_item));
        Device.tap(fragment.recyclerView.getChildAt(2).findViewById(R.id.ll_app_item));
        assertEquals("2", fragment.appNumberText.getText().toString());
        String twoApps = fragment.appSizeText.getText().toString();
        Device.tap(fragment.recyclerView.getChildAt(1).findViewById(R.id.ll_app_item));
        Device.tap(fragment.recyclerView.getChildAt(1).findViewById(R.id.ll_app_item));
        assertEquals(twoApps, fragment.appSizeText.getText().toString());
        Device.tap(fragment.uninstallButton);

        List<String> requests = new ArrayList<>();
        for (Intent request; (request = shadowOf(fragment.getActivity()).getNextStartedActivity()) != null; ) {
            requests.add(request.getAction() + " " + request.getDataString());
        }
        Collections.sort(requests);
        assertEquals("[" + Intent.ACTION_DELETE + " package:com.example.alpha, "
                + Intent.ACTION_DELETE + " package:com.example.beta]", requests.toString());
        assertEquals("0", fragment.appNumberText.getText().toString());
    }

    @Test
    public void withNothingTickedUninstallAsksForNothing() throws Exception {
        AppUninstallFragment fragment = open();
        assertTrue(fragment.uninstallButton.isShown());
        Device.tap(fragment.uninstallButton);
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
    }
}
