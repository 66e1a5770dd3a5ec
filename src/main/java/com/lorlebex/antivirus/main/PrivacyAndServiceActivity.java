/*
 * Shows either the privacy policy or the terms of service in a web view, with a matching title,
 * chosen by the "gotoWebview" intent extra.
 */
package com.lorlebex.antivirus.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorlebex.antivirusfree.R;

import unnamed.BaseActivity;
import unnamed.StatusBarHelper;

public class PrivacyAndServiceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_service_webview);

        int color = getResources().getColor(R.color.tab);
        // Any exception from coloring the status bar is ignored, so the page still loads where
        // that call fails.
        try {
            StatusBarHelper.setStatusBarColor(this, color);
        } catch (Exception e) {
        }

        WebView wv = findViewById(R.id.wv_main);
        TextView tvTitle = findViewById(R.id.tv_name);

        // A missing extra defaults to 0, the privacy page, and 1 selects the terms page; any other
        // value loads nothing and leaves the title as the layout sets it.
        int gotoWebview = getIntent().getIntExtra("gotoWebview", 0);
        if (gotoWebview == 0) {
            wv.loadUrl("https://www.vendor.example/privacy.html");
            tvTitle.setText(getResources().getString(R.string.main_privacy_policy));
        } else if (gotoWebview == 1) {
            wv.loadUrl("https://www.vendor.example/legal.html");
            tvTitle.setText(getResources().getString(R.string.main_terms_of_service));
        }
    }
}
