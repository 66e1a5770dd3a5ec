package com.lorlebex.antivirus.deviceinfo.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemLinearLayoutTest {

    @Test
    public void inflatesItsRowFromResourcesAndShowsTheValues() {
        Context context = RuntimeEnvironment.getApplication();
        ItemLinearLayout row = new ItemLinearLayout(context, null);
        row.setNameS("Model");
        row.setDescribe("Pixel");

        assertEquals("Model", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Pixel", ((TextView) row.findViewById(R.id.tv_describe)).getText().toString());
        assertEquals(2, row.getChildCount());
    }
}
