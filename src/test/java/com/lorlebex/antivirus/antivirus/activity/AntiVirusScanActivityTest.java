package com.lorlebex.antivirus.antivirus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.CloudServer;
import unnamed.ServerUrls;

@RunWith(RobolectricTestRunner.class)
public class AntiVirusScanActivityTest {
    /** The EICAR test string, in two parts so that this source is not itself the test file. */
    private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$" + "EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    private CloudServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServerUrls.PROPERTY);
    }

    /** Installs a trojan, an app whose APK carries EICAR and a clean app; the home card's scan then lists what it found. */
    private AntiVirusListActivity scanFromHome(boolean serverUp) throws Exception {
        Device.storage();
        File trojan = Device.apk("trojan", "a game that sends premium texts");
        Device.install("com.example.trojan", "Trojan Game", trojan);
        Device.install("com.example.eicar", "Test Download", Device.apk("eicar", EICAR));
        Device.install("com.example.notes", "Notes", Device.apk("notes", "a notebook"));
        Map<String, Integer> verdicts = new HashMap<>();
        verdicts.put(Device.md5(trojan), 801);
        server = Device.cloud(verdicts);
        if (!serverUp) {
            server.stop();
        }
        ClipboardManager clipboard = (ClipboardManager) Device.app().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "my card number"));

        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.ll_home_antivirus));
        AntiVirusScanActivity scan = Device.follow(main, AntiVirusScanActivity.class);
        Device.await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        AntiVirusListActivity list = Device.follow(scan, AntiVirusListActivity.class);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        return list;
    }

    /** The texts of the views with the given id in the list's rows. */
    private static List<String> texts(AntiVirusListActivity list, int id) {
        List<String> texts = new ArrayList<>();
        ViewGroup rows = list.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View view = rows.getChildAt(i).findViewById(id);
            if (view instanceof TextView && view.isShown()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        Collections.sort(texts);
        return texts;
    }

    @Test
    public void theScanListsTheCloudAndTheLocalThreatAndResolveCleansUp() throws Exception {
        AntiVirusListActivity list = scanFromHome(true);

        assertEquals(Arrays.asList("Test Download", "Trojan Game"), texts(list, R.id.app_name));
        assertEquals(Arrays.asList("Android.Malware.Trojan", "EICAR-Test-File (not a virus)"), texts(list, R.id.tv_virus_name));
        assertTrue(texts(list, R.id.tv_card_up).contains("2 " + list.getString(R.string.virus_virus)));

        Device.tap(list.nextText);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

        ClipData clip = ((ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertNull(clip.getItemAt(0).getText());
        ShadowActivity shadow = shadowOf((Activity) list);
        HashSet<String> uninstalls = new HashSet<>();
        ShadowActivity.IntentForResult asked;
        while ((asked = shadow.getNextStartedActivityForResult()) != null) {
            if (Intent.ACTION_DELETE.equals(asked.intent.getAction())) {
                assertEquals(1135, asked.requestCode);
                uninstalls.add(asked.intent.getData().getSchemeSpecificPart());
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("com.example.trojan", "com.example.eicar")), uninstalls);
    }

    @Test
    public void backFromTheIgnoreListEachThreatIsListedAndResolvedOnce() throws Exception {
        AntiVirusListActivity list = scanFromHome(true);
        Device.tap(list.findViewById(R.id.fl_ignore));
        Intent ignore = shadowOf((Activity) list).getNextStartedActivity();
        assertEquals(AntiVirusIgnoreListActivity.class.getName(), ignore.getComponent().getClassName());
        shadowOf((Activity) list).receiveResult(ignore, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("Test Download", "Trojan Game"), texts(list, R.id.app_name));

        Device.tap(list.nextText);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        int uninstalls = 0;
        ShadowActivity.IntentForResult asked;
        while ((asked = shadowOf((Activity) list).getNextStartedActivityForResult()) != null) {
            uninstalls += Intent.ACTION_DELETE.equals(asked.intent.getAction()) ? 1 : 0;
        }
        assertEquals(2, uninstalls);
    }

    @Test
    public void withTheServerDownTheListSaysTheCloudScanFailedAndKeepsTheLocalHit() throws Exception {
        AntiVirusListActivity list = scanFromHome(false);

        assertTrue(list.getIntent().getBooleanExtra("noNet", false));
        assertTrue(texts(list, R.id.tv_card_up).contains("Cloud scan failed"));
        assertEquals(Collections.singletonList("Test Download"), texts(list, R.id.app_name));
    }
}
