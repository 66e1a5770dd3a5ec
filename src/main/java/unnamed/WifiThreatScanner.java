/*
 * Runs one Wi-Fi network scan on whatever thread executes it and reports progress to the
 * WifiScanClient through numbered messages. run calls start, which sets up the client, checks the
 * Wi-Fi connection and submits background host probes; a null return ends the run. The API key
 * check comes next, and only after it does scan run five network checks, each reported as message
 * 3, then build a device list and finish with message 5. Shared state lives on the client
 * (listener, count, isCancelled, ssid, wifiManager and the vendor cache), so while a listener is
 * set any further run is refused.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.format.Formatter;

import com.lorlebex.wifisdk.wifiscan.WifiScanClient;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.HttpsURLConnection;

public final class WifiThreatScanner implements Runnable {

    /**
     * Client whose fields hold the shared scan state and through which every message is sent.
     */
    public final WifiScanClient client;
    /**
     * Installed as the client's listener when this scan starts.
     */
    public final ScanCallback callback;

    public WifiThreatScanner(WifiScanClient wifiScanClient, ScanCallback scanCallback) {
        this.client = wifiScanClient;
        this.callback = scanCallback;
    }

    /**
     * The probes are submitted before the key check, so they may already be running when a failed
     * check sends message 4 with argument 8; an exception from the check is treated as a failure.
     */
    @Override
    public final void run() {
        List<Future<String>> list = start();
        if (list == null) {
            return;
        }

        try {
            if (!CommonUtils.verifyApiKey(this.client.context)) {
                WifiScanClient.sendMessage(this.client, 4, 8);
                return;
            }
        } catch (Exception e) {
            e.getMessage();
            WifiScanClient.sendMessage(this.client, 4, 8);
            return;
        }
        scan(list);
    }

    /**
     * What runs before the licence check: claims the client for this scan, checks the Wi-Fi
     * connection and starts the subnet probes. Null when the scan ended here.
     */
    public final List<Future<String>> start() {
        // Passed as the argument of message 7 when a second scan is refused.
        Integer zero = 0;
        // A set listener means the client is in use: this run is refused with message 7, and
        // raising isCancelled makes a scan in progress stop at its check after the five network
        // checks.
        if (this.client.listener != null) {
            this.client.isCancelled = Boolean.valueOf(true);
            WifiScanClient.sendMessage(this.client, 7, zero);
            return null;
        }
        // Per-scan state is reset before message 1 announces the start.
        this.client.listener = this.callback;
        this.client.count = 0;
        this.client.isCancelled = Boolean.valueOf(false);
        WifiScanClient.sendMessage(this.client, 1, null);
        ConnectivityManager connectivityManager = (ConnectivityManager) this.client.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Not connected: message 4 with argument 6 is sent and no probes start.
        if (!wifiInfo.isConnected()) {
            WifiScanClient.sendMessage(this.client, 4, 6);
            return null;
        }

        // Probe every other host of the gateway's /24 subnet in parallel
        List<Future<String>> list = new ArrayList<>();
        WifiManager wifiManager = this.client.wifiManager;
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            DhcpInfo dhcpInfo = this.client.wifiManager.getDhcpInfo();
            // Android stores IPv4 addresses little-endian, so the mask keeps the first three
            // octets. For gateway a.b.c.1, host 5 shifted into the top byte formats as a.b.c.5;
            // hosts 0 to 254 are tried and the gateway's own address is skipped, so at most 254
            // tasks are submitted.
            int subnet = dhcpInfo.gateway & 0xffffff;
            // One thread per possible task, so all probes can run at the same time.
            ExecutorService service = Executors.newFixedThreadPool(255);
            for (int host = 0; host < 255; host++) {
                int address = (host << 24) + subnet;
                try {
                    if (address != dhcpInfo.gateway) {
                        String hostAddress = Formatter.formatIpAddress(address);
                        list.add(service.submit(new WifiScanClient.HostProbeTask(hostAddress)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    // A submission failure stops further submissions but keeps the tasks already
                    // queued.
                    break;
                }
            }
            // shutdown accepts no new tasks but lets the submitted probes finish; scan later waits
            // on their futures.
            service.shutdown();
        }
        // Empty when wifiManager is null or Wi-Fi is off, leaving scan no host names to fall back
        // on.
        return list;
    }

    /**
     * What runs behind the licence check: the five checks, then the device list from the ARP table
     * or the probes' host names, and the result message.
     */
    public final void scan(List<Future<String>> list) {
        // Passed as the argument of message 7 when a running scan stops after cancellation.
        Integer zero = 0;
        List<QueuedTask> results = new ArrayList<>();
        ScanResultHolder scanResultHolder = new ScanResultHolder();
        // Message 2 carries the raw SSID before any check runs.
        WifiScanClient.sendMessage(this.client, 2, this.client.ssid);

        // Authentication check: 0 for WPA2/WPA3, 1 otherwise
        String ssid = this.client.ssid.replace("\"", "");
        int authResult = 1;
        List<ScanResult> scanResults = this.client.wifiManager.getScanResults();
        if (scanResults != null) {
            // Only the first result with this SSID that names a known scheme decides. WPA2 is
            // tested before WPA, so "[WPA-PSK][WPA2-PSK]" gives 0 while "[WPA-PSK]" keeps 1, and
            // results naming none of these are passed over.
            for (ScanResult result : scanResults) {
                if (ssid.equals(result.SSID)) {
                    if (result.capabilities.contains("WPA2") || result.capabilities.contains("WPA3")) {
                        authResult = 0;
                        break;
                    } else if (result.capabilities.contains("OPEN") || result.capabilities.contains("WPA") || result.capabilities.contains("WEP")) {
                        break;
                    }
                }
            }
        }
        // Each check follows the same pattern: build a QueuedTask, send it as message 3 and keep
        // it in results.
        QueuedTask queuedTask = new QueuedTask(AuthCheckType.WifiAuth, authResult);
        WifiScanClient.sendMessage(this.client, 3, queuedTask);
        results.add(queuedTask);

        // ARP spoofing check: compares the gateway's ARP entry with the connected BSSID
        int arpResult = 0;
        WifiManager connectedManager = this.client.wifiManager;
        if (connectedManager != null && connectedManager.isWifiEnabled()) {
            WifiInfo connectionInfo = this.client.wifiManager.getConnectionInfo();
            DhcpInfo dhcpInfo = this.client.wifiManager.getDhcpInfo();
            String gatewayAddress = Formatter.formatIpAddress(dhcpInfo.gateway);
            // Needs an active network id; otherwise arpResult stays 0.
            if (connectionInfo != null && connectionInfo.getNetworkId() != -1) {
                String bssidAddress = connectionInfo.getBSSID();
                // A BSSID containing this literal skips the comparison and leaves arpResult at 0.
                if (!bssidAddress.contains("02:00:00:00:00:00")) {
                    // Below API 29 the kernel ARP file is read directly; newer versions use
                    // client.arpScan instead.
                    if (android.os.Build.VERSION.SDK_INT < 29) {
                        BufferedReader bufferedReader = null;
                        try {
                            bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));
                            while (true) {
                                String readLine = bufferedReader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                // Rows split on runs of spaces, with column 0 the IP and column 3
                                // the hardware address; the header row does not match the gateway.
                                String[] entry = readLine.split(" +");
                                if (entry != null && entry.length >= 4) {
                                    String ip = entry[0];
                                    String macAddress = entry[3];
                                    // Only the gateway's row is compared: a MAC that differs from
                                    // the BSSID gives 1, and the search stops either way.
                                    if (ip.matches(gatewayAddress)) {
                                        if (!macAddress.equals(bssidAddress)) {
                                            arpResult = 1;
                                        }
                                        break;
                                    }
                                }
                            }
                            bufferedReader.close();
                        } catch (FileNotFoundException e) {
                            e.getLocalizedMessage();
                            if (bufferedReader != null) {
                                try {
                                    bufferedReader.close();
                                } catch (IOException closeError) {
                                    closeError.getLocalizedMessage();
                                }
                            }
                        } catch (IOException e) {
                            e.getLocalizedMessage();
                            if (bufferedReader != null) {
                                try {
                                    bufferedReader.close();
                                } catch (IOException closeError) {
                                    closeError.getLocalizedMessage();
                                }
                            }
                        } catch (Throwable th) {
                            if (bufferedReader != null) {
                                try {
                                    bufferedReader.close();
                                } catch (IOException closeError) {
                                    closeError.getLocalizedMessage();
                                }
                            }
                            throw th;
                        }
                    } else {
                        // arpScan output is read as "ip|mac" pairs joined by "||", so "x|m1||y|m2"
                        // splits into two entries; when arpScanLoaded is false the table is empty
                        // and the result stays 0.
                        String arpTable = WifiScanClient.arpScanLoaded ? this.client.arpScan() : "";
                        if (!arpTable.isEmpty()) {
                            String[] arrays = arpTable.split("\\|\\|");
                            for (String item : arrays) {
                                String[] items = item.split("\\|");
                                String ipString = items[0];
                                String macString = items[1];
                                if (ipString.matches(gatewayAddress)) {
                                    if (!macString.equals(bssidAddress)) {
                                        arpResult = 1;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        QueuedTask queuedTask2 = new QueuedTask(AuthCheckType.ARPSpoofing, arpResult);
        WifiScanClient.sendMessage(this.client, 3, queuedTask2);
        results.add(queuedTask2);

        // SSL strip check: a redirect from https to plain http
        int sslStripResult;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL("https://www.scanvendor.example/").openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Redirects are not followed, so a 3xx answer and its Location header can be
            // inspected.
            connection.setInstanceFollowRedirects(false);
            int responseCode = connection.getResponseCode();
            if (responseCode >= 300 && responseCode < 400) {
                String redirectUrl = connection.getHeaderField("Location");
                // The header name is tried in two spellings.
                if (redirectUrl == null) {
                    redirectUrl = connection.getHeaderField("location");
                }
                if (redirectUrl.startsWith("http://")) {
                    sslStripResult = 1;
                } else {
                    sslStripResult = 0;
                }
            } else {
                sslStripResult = 0;
            }
        } catch (Exception e) {
            e.getMessage();
            sslStripResult = 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        QueuedTask queuedTask3 = new QueuedTask(AuthCheckType.SSLStrip, sslStripResult);
        WifiScanClient.sendMessage(this.client, 3, queuedTask3);
        results.add(queuedTask3);

        // SSL split check: the first X.509 server certificate must name the expected host
        int sslSplitResult;
        HttpsURLConnection connection2 = null;
        try {
            connection2 = (HttpsURLConnection) new URL("https://www.scanvendor.example/").openConnection();
            connection2.connect();
            Certificate[] certificates = connection2.getServerCertificates();
            // Starts at 1 so that a chain holding no X.509 certificate reports a split.
            sslSplitResult = 1;
            int length = certificates.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                Certificate certificate = certificates[i];
                // Only the first X.509 certificate, the server's own, decides; its subject must
                // name the expected host for a result of 0.
                if (certificate instanceof X509Certificate) {
                    if (((X509Certificate) certificate).getSubjectDN().getName().contains("scanvendor.example")) {
                        sslSplitResult = 0;
                    }
                    break;
                }
                i++;
            }
        } catch (Exception e) {
            e.getMessage();
            // Connection or handshake failures report 0.
            sslSplitResult = 0;
        } finally {
            if (connection2 != null) {
                connection2.disconnect();
            }
        }
        QueuedTask queuedTask4 = new QueuedTask(AuthCheckType.SSLSplit, sslSplitResult);
        WifiScanClient.sendMessage(this.client, 3, queuedTask4);
        results.add(queuedTask4);

        int dnsResult = 0;
        // The result is 1 when isPrivateAddress is true for any of the five public host names; the
        // || chain stops at the first true.
        if (WifiScanClient.isPrivateAddress("stackoverflow.com") || WifiScanClient.isPrivateAddress("www.google.com") || WifiScanClient.isPrivateAddress("www.bing.com") || WifiScanClient.isPrivateAddress("www.amazon.com") || WifiScanClient.isPrivateAddress("www.twitter.com")) {
            dnsResult = 1;
        }
        QueuedTask queuedTask5 = new QueuedTask(AuthCheckType.DNSSpoofing, dnsResult);
        WifiScanClient.sendMessage(this.client, 3, queuedTask5);
        results.add(queuedTask5);
        // A run refused in start may have raised isCancelled; this scan then drops its check
        // results, resets count and sends message 7 without looking for devices.
        if (this.client.isCancelled) {
            this.client.count = 0;
            results.clear();
            WifiScanClient.sendMessage(this.client, 7, zero);
            return;
        }

        // Load the MAC prefix to vendor table once
        if (this.client.cache.isEmpty()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(this.client.context.getAssets().open("oui.txt")));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    } else if (line.length() > 6) {
                        this.client.cache.put(line.substring(0, 6), line.substring(7));
                    }
                }
                this.client.cache.size();
                reader.close();
            } catch (IOException e) {
                e.getMessage();
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException closeError) {
                        closeError.getMessage();
                    }
                }
            } catch (Throwable th) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException closeError) {
                        closeError.getMessage();
                    }
                }
                throw th;
            }
        }

        List<String> deviceEntries = new ArrayList<>();
        WifiManager deviceManager = this.client.wifiManager;
        if (deviceManager != null) {
            if (deviceManager.isWifiEnabled()) {
                List<String> hostNames = new ArrayList<>();
                // future.get blocks until each probe ends, so this loop waits for the whole subnet
                // sweep.
                for (Future<String> future : list) {
                    try {
                        String hostName = (String) future.get();
                        if (hostName != "") {
                            hostNames.add(hostName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.getMessage();
                    } catch (Throwable th) {
                        th.printStackTrace();
                        th.getMessage();
                    }
                }

                try {
                    // A fixed 10-second pause comes before reading the ARP table; an interruption
                    // skips the table and leaves deviceEntries empty.
                    Thread.sleep(10000);
                    String arpTableData = this.client.readArpTable();
                    int length = arpTableData.split(" ").length;
                    // The table is read twice before the probes' host names are used as the device
                    // list.
                    if (arpTableData != "") {
                        deviceEntries = this.client.parseScanResults(arpTableData);
                    } else {
                        String retryArpTableData = this.client.readArpTable();
                        if (retryArpTableData != "") {
                            deviceEntries = this.client.parseScanResults(retryArpTableData);
                        } else {
                            deviceEntries = hostNames;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
        }

        List<DeviceInfo> devices = new ArrayList<>();
        if (!deviceEntries.isEmpty()) {
            for (String deviceEntry : deviceEntries) {
                // A probe's host name carries no "ip|mac" pair, so it has no vendor to look up.
                if (deviceEntry.split("\\|").length < 2) {
                    continue;
                }
                String ip = deviceEntry.split("\\|")[0];
                String macAddress = deviceEntry.split("\\|")[1];
                // Vendor key: colons removed, the first six hex digits kept, upper case, so
                // "aa:bb:cc:dd:ee:ff" gives "AABBCC".
                String prefix = macAddress.replace(":", "").substring(0, 6).toUpperCase();
                String vendor = "";
                // A lookup error leaves vendor as the empty string.
                try {
                    vendor = (String) this.client.cache.get(prefix);
                } catch (Exception ignored) {
                }
                devices.add(new DeviceInfo(ip, macAddress, vendor));
            }
        }
        // Message 5 carries the ScanResultHolder created at the top of scan.
        WifiScanClient.sendMessage(this.client, 5, scanResultHolder);
    }

}
