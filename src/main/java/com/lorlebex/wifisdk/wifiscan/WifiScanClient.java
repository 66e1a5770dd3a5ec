/*
 * Gathers details of the current Wi-Fi network and carries threat scan results back to
 * WiFiScanActivity. The constructor starts a Wi-Fi scan and fills ssid, ipAddress and deviceName
 * through refreshWifiInfo, which from Android 12 falls back to a one-shot network callback when
 * the name is hidden. Background workers report through sendMessage, which queues messages on a
 * main-looper handler; that handler updates the activity's views through the ScanActivityCallback
 * held in listener, and clears listener when message 4 or 5 arrives, or message 7 while
 * isCancelled is true. Other helpers read the ARP table from /proc or a native library, turn it
 * into sorted host entries, and test hosts for private addresses and reachability.
 */
package com.lorlebex.wifisdk.wifiscan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;

import com.lorlebex.antivirus.wifi.WiFiScanActivity;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.concurrent.Callable;

import unnamed.AuthCheckType;
import unnamed.QueuedTask;
import unnamed.ScanActivityCallback;
import unnamed.ScanCallback;
import unnamed.ScanResultComparator;
import unnamed.ScanResultHolder;

public class WifiScanClient {

    /**
     * Set only by the static block; it is true only when the native library loaded.
     */
    public static boolean arpScanLoaded;

    static {
        // The native library must load before arpScan is called. If it is missing, arpScan is
        // not called and the native ARP table counts as empty.
        try {
            System.loadLibrary("arp_scan");
            arpScanLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            e.getMessage();
        }
    }

    public Context context;
    public WifiManager wifiManager;
    /**
     * Counts result messages of type 3, including those that arrive after listener is cleared.
     */
    public int count = 0;
    public Boolean isCancelled = false;
    /**
     * Cases 3 and 5 cast this to ScanActivityCallback, so any other ScanCallback type would throw
     * ClassCastException there.
     */
    public ScanCallback listener;
    public String ssid = "";
    public String ipAddress = "";
    public String deviceName = "";
    public Hashtable cache = new Hashtable();

    /**
     * Bound to the main looper, so the view updates in cases 3 and 5 run on the UI thread whatever
     * thread sent the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ScanCallback scanCallback = WifiScanClient.this.listener;
                    break;
                case 2:
                    String message = (String) msg.obj;
                    ScanCallback scanCallback2 = WifiScanClient.this.listener;
                    break;
                case 3:
                    WifiScanClient wifiScanClient = WifiScanClient.this;
                    Object obj3 = msg.obj;
                    wifiScanClient.count++;
                    final QueuedTask queuedTask = (QueuedTask) obj3;
                    AuthCheckType[] types = AuthCheckType.values();
                    // After case 4, 5 or 7 has cleared listener, later results only increase
                    // count.
                    if (WifiScanClient.this.listener != null) {
                        ScanActivityCallback callback = (ScanActivityCallback) WifiScanClient.this.listener;
                        switch (queuedTask.processor) {
                            case WifiAuth:
                                WiFiScanActivity wiFiScanActivity2 = callback.activity;
                                // The attempts value becomes a label through toRiskLabel: 0 shows
                                // SAFE and 1 shows RISK.
                                wiFiScanActivity2.wifiAuthStatus.setText(wiFiScanActivity2.toRiskLabel(queuedTask.attempts));
                                break;
                            // ARPSpoofing and SSLStrip both write to the SSL stripping row.
                            case ARPSpoofing:
                            case SSLStrip:
                                WiFiScanActivity wiFiScanActivity3 = callback.activity;
                                wiFiScanActivity3.sslStrippingStatus.setText(wiFiScanActivity3.toRiskLabel(queuedTask.attempts));
                                break;
                            case SSLSplit:
                                WiFiScanActivity wiFiScanActivity4 = callback.activity;
                                wiFiScanActivity4.sslSplittingStatus.setText(wiFiScanActivity4.toRiskLabel(queuedTask.attempts));
                                break;
                            case DNSSpoofing:
                                WiFiScanActivity wiFiScanActivity5 = callback.activity;
                                wiFiScanActivity5.dnsSpoofingStatus.setText(wiFiScanActivity5.toRiskLabel(queuedTask.attempts));
                                break;
                        }
                    }
                    break;
                case 4:
                    int remainingTask = ((Integer) msg.obj).intValue();
                    ScanCallback listener2 = WifiScanClient.this.listener;
                    WifiScanClient.this.listener = null;
                    break;
                case 5:
                    final ScanResultHolder scanResultHolder = (ScanResultHolder) msg.obj;
                    if (WifiScanClient.this.listener != null) {
                        ScanActivityCallback scanActivityCallback = (ScanActivityCallback) WifiScanClient.this.listener;
                        WiFiScanActivity wiFiScanActivity = scanActivityCallback.activity;
                        wiFiScanActivity.resultLayout.setVisibility(View.VISIBLE);
                        wiFiScanActivity.scanningLayout.setVisibility(View.GONE);
                    }
                    // Clearing listener here means any later result message no longer touches the
                    // activity.
                    WifiScanClient.this.listener = null;
                    break;
                case 7:
                    final WifiScanClient wifiScanClient2 = WifiScanClient.this;
                    // Clears listener only while isCancelled is true; otherwise message 7 has no
                    // effect.
                    if (wifiScanClient2.isCancelled && wifiScanClient2.listener != null) {
                        wifiScanClient2.listener = null;
                    }
                    break;
            }
        }
    };

    /**
     * Safe to call from any thread; the handler delivers messages from one sender in the order
     * they were sent.
     */
    public static void sendMessage(WifiScanClient wifiScanClient, int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        wifiScanClient.handler.sendMessage(message);
    }

    public static boolean isPrivateAddress(String hostname) {
        try {
            String address = InetAddress.getByName(hostname).getHostAddress();
            return address.startsWith("192.168") || address.startsWith("10.") || address.matches("172\\.(1[6-9]|2[0-9]|3[01])\\..*");
        } catch (Exception e) {
            e.getMessage();
            // A name that cannot be resolved counts as not private.
            return false;
        }
    }

    public WifiScanClient(ContextHolder contextHolder, int flags) {
        this.context = contextHolder.context;
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Starts a scan before the first read, then fills ssid, ipAddress and deviceName.
        this.wifiManager.startScan();
        refreshWifiInfo(this.context);
    }


    /**
     * Call this only while arpScanLoaded is true, or the call fails with UnsatisfiedLinkError.
     */
    public final native String arpScan();

    public final String readArpTable() {
        String str = "";
        // Below Android 10 the kernel ARP file is read directly; from Android 10 the native scan
        // is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    String[] split = readLine.split(" +");
                    if (split != null && split.length >= 4) {
                        // Each entry is appended as "ip|hw||". The header line also has at least
                        // four tokens and becomes "IP|type||".
                        str = str + split[0] + "|" + split[3] + "||";
                    }
                }
                // After a read error, whatever was collected before the error is returned.
                bufferedReader.close();
            } catch (FileNotFoundException e) {
                e.getMessage();
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e3) {
                        e3.getMessage();
                    }
                }
            } catch (IOException e2) {
                e2.getMessage();
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e4) {
                        e4.getMessage();
                    }
                }
            } catch (Throwable th) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e5) {
                        e5.getMessage();
                    }
                }
                throw th;
            }
        }
        else {
            // Returns the native result when it is non-empty; otherwise str is still empty, so ""
            // is returned.
            String arpTableResult = arpScanLoaded ? arpScan() : "";
            if (!arpTableResult.isEmpty()) {
                return arpTableResult;
            }
        }
        return str;
    }

    public final ArrayList parseScanResults(String str) {
        ArrayList arrayList = new ArrayList();
        if (!str.isEmpty()) {
            // Splits on single spaces, and each token becomes one list entry.
            for (String str2 : str.split(" ")) {
                arrayList.add(str2);
            }
            // This device's own "ip|name" entry is added only for non-empty input; an empty string
            // gives an empty list.
            arrayList.add(this.ipAddress + "|" + this.deviceName);
            Collections.sort(arrayList, new ScanResultComparator());
            arrayList.toString();
        } else {
            arrayList.toString();
        }
        return arrayList;
    }

    public void refreshWifiInfo(final Context context) {
        WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
        this.ssid = connectionInfo.getSSID();
        connectionInfo.getNetworkId();
        this.ipAddress = Formatter.formatIpAddress(connectionInfo.getIpAddress());
        this.deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        connectionInfo.getBSSID();
        // From Android 12, an empty, null or placeholder name triggers a lookup through the
        // network callback; on older versions the fields stay as read.
        if ((this.ssid == null || this.ssid.isEmpty() || "<unknown ssid>".equals(this.ssid))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                NetworkRequest request = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build();
                ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
                ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public final void onAvailable(Network network) {
                    }

                    @Override
                    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                        WifiInfo wifiInfo = (WifiInfo) capabilities.getTransportInfo();
                        // The callback overwrites ssid and ipAddress, then unregisters itself, so
                        // it acts on the first capabilities change only.
                        ssid = wifiInfo.getSSID();
                        wifiInfo.getNetworkId();
                        ipAddress = Formatter.formatIpAddress(wifiInfo.getIpAddress());
                        wifiInfo.getBSSID();
                        connectivityManager.unregisterNetworkCallback(this);
                    }
                };
                connectivityManager.registerNetworkCallback(request, networkCallback);
            }
        }

    }

    /**
     * Wraps the Context that the WifiScanClient constructor takes its context from.
     */
    public static class ContextHolder {
        public Context context;

        public ContextHolder(Context context) {
            this.context = context;
        }
    }


    /**
     * Probes one host and returns its name as a String, or "" when the probe fails.
     */
    public static final class HostProbeTask implements Callable {
        public final String host;

        public HostProbeTask(String host) {
            this.host = host;
        }

        @Override
        public final Object call() {
            String name = "";
            try {
                InetAddress byName = InetAddress.getByName(host);
                // Checks for interruption before the probe, which can block for up to 5000 ms, so
                // a cancelled task skips it.
                if (!Thread.currentThread().isInterrupted() && byName.isReachable(5000)) {
                    // When the reverse lookup fails, getCanonicalHostName returns the IP address
                    // text instead of a name.
                    name = InetAddress.getByName(this.host).getCanonicalHostName();
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
            // An empty string means the host was unreachable, the thread was interrupted, or the
            // lookup threw.
            return name;
        }
    }
}
