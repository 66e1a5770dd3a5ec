package com.lorlebex.antivirus.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAndServiceActivityTest {

    @Test
    public void thePrivacyAndTermsRowsLoadTheirPages() {
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_me));

        Device.tap(main.findViewById(R.id.ll_me_privacy));
        PrivacyAndServiceActivity privacy = Device.follow(main, PrivacyAndServiceActivity.class);
        assertEquals("https://www.vendor.example/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.wv_main)).getLastLoadedUrl());
        assertEquals(privacy.getString(R.string.main_privacy_policy),
                ((TextView) privacy.findViewById(R.id.tv_name)).getText().toString());

        Device.tap(main.findViewById(R.id.ll_me_terms));
        PrivacyAndServiceActivity terms = Device.follow(main, PrivacyAndServiceActivity.class);
        assertEquals("https://www.vendor.example/legal.html",
                shadowOf((WebView) terms.findViewById(R.id.wv_main)).getLastLoadedUrl());
        assertEquals(terms.getString(R.string.main_terms_of_service),
                ((TextView) terms.findViewById(R.id.tv_name)).getText().toString());
    }
}
