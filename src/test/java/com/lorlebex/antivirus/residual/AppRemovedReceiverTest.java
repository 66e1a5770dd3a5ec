package com.lorlebex.antivirus.residual;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.antivirus.activity.AntiVirusInstallActivity;
import com.lorlebex.antivirus.antivirus.activity.UnInstallSuccessActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import unnamed.CloudServer;
import unnamed.ServerUrls;

@RunWith(RobolectricTestRunner.class)
public class AppRemovedReceiverTest {
    private CloudServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServerUrls.PROPERTY);
    }

    @Test
    public void removingTheFlaggedAppShowsTheSuccessScreenAndReportsIt() throws Exception {
        File trojan = Device.apk("worm", "spreads itself");
        server = Device.cloud(Collections.singletonMap(Device.md5(trojan), 802));
        Device.added("com.example.worm", "Worm", trojan);
        Intent alert = shadowOf(Device.app()).getNextStartedActivity();
        AntiVirusInstallActivity install = Robolectric.buildActivity(AntiVirusInstallActivity.class, alert).setup().get();

        Device.tap(install.findViewById(R.id.fl_uninstall));
        Intent delete = shadowOf(install).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        shadowOf(Device.app().getPackageManager()).deletePackage("com.example.worm");
        Device.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, delete.getData()));
        ShadowLooper.idleMainLooper();

        Intent success = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(UnInstallSuccessActivity.class.getName(), success.getComponent().getClassName());
        UnInstallSuccessActivity screen = Robolectric.buildActivity(UnInstallSuccessActivity.class, success).setup().get();
        assertEquals("com.example.worm", ((TextView) screen.findViewById(R.id.tv_num)).getText().toString());
        Device.await(() -> !server.reports().isEmpty());
        Thread.sleep(200); // no second report follows
        List<String> reports = server.reports();
        assertEquals(1, reports.size());
        // The package name, RSA-encrypted with the app's 1024-bit key: one 128-byte block.
        assertEquals(128, Base64.getMimeDecoder().decode(reports.get(0)).length);
    }
}
