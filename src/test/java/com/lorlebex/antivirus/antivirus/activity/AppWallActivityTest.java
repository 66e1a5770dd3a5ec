package com.lorlebex.antivirus.antivirus.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppWallActivityTest {

    @Test
    public void theMoreToolsCardLoadsTheAppWall() {
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        Device.tap(main.findViewById(R.id.ll_tools_more));
        AppWallActivity wall = Device.follow(main, AppWallActivity.class);
        Uri page = Uri.parse(shadowOf(wall.webView).getLastLoadedUrl());
        assertEquals("adwall.example", page.getHost());
        assertEquals("/adswall", page.getPath());
        assertEquals(Device.app().getPackageName(), page.getQueryParameter("pkg_name"));
        assertEquals("0", page.getQueryParameter("device_type"));
    }
}
