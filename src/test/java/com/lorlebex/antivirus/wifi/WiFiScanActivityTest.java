package com.lorlebex.antivirus.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import unnamed.ScanActivityCallback;
import unnamed.WifiThreatScanner;

@RunWith(RobolectricTestRunner.class)
public class WiFiScanActivityTest {

    /**
     * A Wi-Fi network "Cafe" on this machine's loopback (gateway 127.0.0.1, phone 127.0.0.2), connected,
     * whose access point offers only WEP.
     */
    private static void joinCafeNetwork() throws Exception {
        WifiManager wifi = Device.app().getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Cafe");
        shadowOf(info).setBSSID("0a:1b:2c:3d:4e:5f");
        shadowOf(info).setNetworkId(7);
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 127 + (1 << 24); // 127.0.0.1, first octet in the low byte as the platform keeps it
        dhcp.ipAddress = 127 + (2 << 24);
        shadowOf(wifi).setDhcpInfo(dhcp);
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("Cafe", "0a:1b:2c:3d:4e:5f", "[WEP][ESS]", -50, 2412)));
        ConnectivityManager connectivity = Device.app().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static WiFiScanActivity openFromHome() {
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.ll_home_wifi));
        return Device.follow(main, WiFiScanActivity.class);
    }

    @Test
    public void theLicenceCheckRefusesAndTheScanEndsWithNoResult() throws Exception {
        joinCafeNetwork();
        shadowOf(Device.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WiFiScanActivity activity = openFromHome();
        assertEquals("\"Cafe\"", activity.wifiTextView.getText().toString());

        // The scan thread claims the client, probes the subnet, then the check refuses it.
        Device.await(() -> activity.wifiScanClient.listener != null);
        Device.await(() -> activity.wifiScanClient.listener == null);

        assertEquals(View.VISIBLE, activity.scanningLayout.getVisibility());
        assertEquals(View.GONE, activity.resultLayout.getVisibility());
        assertEquals("", activity.wifiAuthStatus.getText().toString());
        assertEquals("", activity.dnsSpoofingStatus.getText().toString());
    }

    @Test
    public void behindTheCheckTheRowsShowTheirVerdictsAndTheResultShows() throws Exception {
        joinCafeNetwork();
        // No location yet: the screen asks first and starts nothing.
        WiFiScanActivity activity = openFromHome();
        assertNull(activity.wifiScanClient.listener);

        // What the scan thread does after a pass: the part before the check, then the part behind it.
        WifiThreatScanner scanner = new WifiThreatScanner(activity.wifiScanClient, new ScanActivityCallback(activity));
        List<Future<String>> probes = scanner.start();
        assertEquals("every host of 127.0.0.x but the gateway is probed", 254, probes.size());
        scanner.scan(probes);
        ShadowLooper.idleMainLooper();

        assertEquals("RISK", activity.wifiAuthStatus.getText().toString());
        assertEquals("SAFE", activity.sslStrippingStatus.getText().toString());
        assertEquals("SAFE", activity.sslSplittingStatus.getText().toString());
        assertEquals("SAFE", activity.dnsSpoofingStatus.getText().toString());
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
        assertEquals(View.GONE, activity.scanningLayout.getVisibility());
    }
}
