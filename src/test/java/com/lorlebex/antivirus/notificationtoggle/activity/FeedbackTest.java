package com.lorlebex.antivirus.notificationtoggle.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void theFeedbackLinkOffersAnEmailToSupport() {
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        Device.tap(main.findViewById(R.id.ll_tools_toggle));
        NotificationToggleActivity toggles = Device.follow(main, NotificationToggleActivity.class);

        Device.tap(toggles.feedbackView);
        Intent chooser = shadowOf(toggles).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("text/email", email.getType());
        assertArrayEquals(new String[]{"support@vendor.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(toggles.getString(R.string.feedback_title), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
