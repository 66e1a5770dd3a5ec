/*
 * Opens an app-wall web page in the inherited webView, adding this app's package name, a device
 * type and version values as query parameters. It finishes immediately if the base address cannot
 * be built. Two methods are exposed to page JavaScript: one closes the screen and one opens a URL
 * passed from the page.
 */
package com.lorlebex.antivirus.antivirus.activity;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import unnamed.BaseWebActivity;
import unnamed.CommonUtils;
import unnamed.UrlEncoder;

public class AppWallActivity extends BaseWebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        String wallUrl = "https://adwall.example/adswall";
        UrlEncoder urlEncoder = null;
        try {
            UrlEncoder.Builder urlBuilder = new UrlEncoder.Builder();
            urlBuilder.setUrl(null, wallUrl);
            urlEncoder = urlBuilder.build();
        } catch (IllegalArgumentException e) {
        }
        if (urlEncoder == null) {
            finish();
            return;
        }


        UrlEncoder.Builder builder = urlEncoder.toBuilder();
        builder.addParam("pkg_name", getPackageName());
        builder.addParam("device_type", "0");
        builder.addParam("app_ver", "1.1.0");
        builder.addParam("app_ver_code", String.valueOf(15));
        urlEncoder = builder.build();
        webView.loadUrl(urlEncoder.url);

        pageLoaded = true;

    }

    /**
     * Called from page JavaScript to close the screen.
     */
    @JavascriptInterface
    public void goBack() {
        finish();
    }

    @JavascriptInterface
    public void openUrl(String url) {
        CommonUtils.openUrl(this, url);
    }
}
