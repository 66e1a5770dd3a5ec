package com.lorlebex.antivirus.antivirus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirusfree.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Collections;

import unnamed.CloudServer;
import unnamed.ServerUrls;

@RunWith(RobolectricTestRunner.class)
public class RealTimeScanReceiverTest {
    private CloudServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServerUrls.PROPERTY);
    }

    @Test
    public void installingAFlaggedAppOpensTheAlertNamingItsThreatAndACleanOneOpensNothing() throws Exception {
        File trojan = Device.apk("spy", "reads your messages");
        server = Device.cloud(Collections.singletonMap(Device.md5(trojan), 805));

        Device.added("com.example.notes", "Notes", Device.apk("notes", "a notebook"));
        assertNull(shadowOf(Device.app()).getNextStartedActivity());

        Device.added("com.example.spy", "Spy", trojan);
        Intent alert = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(AntiVirusInstallActivity.class.getName(), alert.getComponent().getClassName());

        AntiVirusInstallActivity activity = Robolectric.buildActivity(AntiVirusInstallActivity.class, alert).setup().get();
        assertEquals("com.example.spy", ((TextView) activity.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Android.Malware.Spyware", ((TextView) activity.findViewById(R.id.tv_virus_name)).getText().toString());
        assertEquals(activity.getString(R.string.antivirus_status_malware),
                ((TextView) activity.findViewById(R.id.tv_status_detail)).getText().toString());

        // an update: the system sends "added" (replacing) and then "replaced", and one alert opens
        Uri spy = Uri.parse("package:com.example.spy");
        Device.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, spy).putExtra(Intent.EXTRA_REPLACING, true));
        Device.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, spy));
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(Device.app()).getNextStartedActivity());
        assertNull(shadowOf(Device.app()).getNextStartedActivity());
    }
}
