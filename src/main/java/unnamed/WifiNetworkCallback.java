/*
 * Network callback that writes the SSID of the current Wi-Fi connection into the scan screen's
 * text view whenever capabilities change, skipping null or empty names; onAvailable does nothing.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;

import com.lorlebex.antivirus.wifi.WiFiScanActivity;

public class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final WiFiScanActivity activity;

    public WifiNetworkCallback(WiFiScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // getTransportInfo exists from API 29, and the cast assumes a Wi-Fi transport.
        WifiInfo wifiInfo = (WifiInfo) networkCapabilities.getTransportInfo();
        String ssid = wifiInfo.getSSID();
        if(ssid!=null&&!ssid.isEmpty()){
            this.activity.wifiTextView.setText(ssid);
        }
    }

}
