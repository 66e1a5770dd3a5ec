/*
 * Runs the Wi-Fi security check screen: it asks for fine location access, reads the connected
 * network name, starts a background threat scan and may schedule an interstitial ad. startWifiScan
 * is reached from onCreate when permission is already held, from onRequestPermissionsResult after
 * a grant, and from onResume while awaitingPermission is set. Scan results reach WifiScanClient's
 * handler through ScanActivityCallback, and the handler writes them into the public status
 * TextViews and swaps scanningLayout for resultLayout. onDestroy clears the pending handler work
 * and unregisters the network callback that startWifiScan may register.
 */
package com.lorlebex.antivirus.wifi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lorlebex.antivirusfree.R;
import com.lorlebex.wifisdk.wifiscan.WifiScanClient;

import unnamed.AdLoader;
import unnamed.AdShowTask;
import unnamed.BaseActivity;
import unnamed.BasePermissionHelper;
import unnamed.PermissionRequestListener;
import unnamed.ScanActivityCallback;
import unnamed.StatusBarHelper;
import unnamed.WifiNetworkCallback;
import unnamed.WifiThreatScanner;

public class WiFiScanActivity extends BaseActivity {
    /**
     * Created only when adState is 0 at scan start, so it stays null otherwise.
     */
    public AdLoader interstitialAd;
    public Handler handler;
    /**
     * Starts false and is read only by onResume here; while it is false, onResume never starts a
     * scan.
     */
    public boolean awaitingPermission = false;
    public TextView wifiTextView;


    public TextView wifiAuthStatus;
    public TextView sslStrippingStatus;
    public TextView sslSplittingStatus;
    public TextView dnsSpoofingStatus;
    public LinearLayout scanningLayout;
    public LinearLayout resultLayout;

    /**
     * Created in onCreate before any path can call startWifiScan, which reads its ssid and
     * context.
     */
    public WifiScanClient wifiScanClient;

    /**
     * At most one callback is kept registered; the reference is held so it can be unregistered on
     * a rescan or on destroy.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);

        // Any failure while coloring the status bar is ignored so the screen still opens.
        try {
            StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.tab));
        } catch (Exception e) {}

        // The client constructor starts a Wi-Fi scan and reads the connection info right away.
        WifiScanClient.ContextHolder contextHolder = new WifiScanClient.ContextHolder(this);
        wifiScanClient = new WifiScanClient(contextHolder, 0);

        // Views are looked up before a scan can start, so the handler's result messages find them
        // non-null.
        wifiAuthStatus = findViewById(R.id.wifi_auth_status);
        sslStrippingStatus = findViewById(R.id.ssl_stripping_status);
        sslSplittingStatus = findViewById(R.id.ssl_splitting_status);
        dnsSpoofingStatus = findViewById(R.id.dns_spoofing_status);
        scanningLayout = findViewById(R.id.scanning_layout);
        resultLayout = findViewById(R.id.ll_scan_result);
        wifiTextView = findViewById(R.id.wifi_tv);

        // Without location permission the scan waits for the dialog, whose button listener
        // receives this activity.
        if (BasePermissionHelper.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Permission Request");
            builder.setMessage("Location permission must be granted to obtain WiFi Information.");
            PermissionRequestListener listener = new PermissionRequestListener(this);
            builder.setPositiveButton(android.R.string.yes, listener);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.create().show();
        } else {
            startWifiScan();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the delayed AdShowTask so it cannot run after the activity is gone.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (networkCallback != null) {
            // Nulling the field after unregistering keeps a second unregister of the same callback
            // from happening.
            getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty grantResults array, as when the request is interrupted, falls through
                // to the denial branch and closes the screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Checks the permission again before scanning; if this check fails, nothing
                    // happens and the activity stays open.
                    if (BasePermissionHelper.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        startWifiScan();
                    }
                } else {
                    Toast.makeText(WiFiScanActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Both conditions must hold, so resuming after onCreate already started a scan does not
        // start another while the flag is false.
        if (BasePermissionHelper.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (awaitingPermission) {
                startWifiScan();
            }
        }
    }


    public void startWifiScan() {
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // When location access is missing, the platform returns the "<unknown ssid>" placeholder;
        // from Android 12 the name the Wi-Fi callback delivers replaces it.
        String ssid = wifiManager.getConnectionInfo().getSSID();
        // Below Android 12, any non-empty name is shown, including the placeholder. From Android
        // 12 the placeholder goes to the callback branch. Below Android 12, a null or empty name
        // sets no text and registers no callback.
        if (ssid != null && !ssid.isEmpty() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !"<unknown ssid>".equals(ssid))) {
            wifiTextView.setText(ssid);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();
            ConnectivityManager connectivityManager = getSystemService(ConnectivityManager.class);
            // Unregisters the previous callback first, so repeated scans leave only one
            // registered.
            if (networkCallback != null) connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = new WifiNetworkCallback(this);
            // Callbacks run on the main looper so that WifiNetworkCallback can update views.
            connectivityManager.registerNetworkCallback(request, networkCallback, new Handler(getMainLooper()));
        }

        ScanActivityCallback listener = new ScanActivityCallback(this);

        // The client could not read the SSID yet, so read the connection info again
        String clientSsid = wifiScanClient.ssid;
        if (clientSsid != null && clientSsid.contains("unknown ssid")) {
            wifiScanClient.refreshWifiInfo(wifiScanClient.context);
        }

        // The threat scan runs off the main thread and reports back only through the listener.
        new Thread(new WifiThreatScanner(wifiScanClient, listener)).start();

        // A new Handler is created on each call, on this thread's looper, which is the main looper
        // for the callers here.
        handler = new Handler();
        if (adState == 0) {
            interstitialAd = new AdLoader(this);
            interstitialAd.loadAd("ca-app-pub-0000000000000000/0000000000");
            // The ad task runs 4000 ms later; onDestroy removes it if the screen closes first.
            handler.postDelayed(new AdShowTask(this), 4000);
        }
    }


    /**
     * Maps a result code to a label: 0 gives "SAFE", 1 gives "RISK", and any other value, such as
     * 2 or -1, gives an empty string.
     */
    public String toRiskLabel(int risk) {
        switch (risk) {
            case 0:
                return "SAFE";
            case 1:
                return "RISK";
            default:
                return "";
        }
    }


}
