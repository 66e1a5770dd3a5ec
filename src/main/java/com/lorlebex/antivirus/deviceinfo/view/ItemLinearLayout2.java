/*
 * Compound row view that inflates item_device_info2 into itself and exposes its name and
 * description text views, so callers can set both labels through setNameS and setDescribe or reach
 * the views through the public fields.
 */
package com.lorlebex.antivirus.deviceinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlebex.antivirusfree.R;

public class ItemLinearLayout2 extends LinearLayout {
    public TextView nameTextView;
    public TextView describeTextView;


    public ItemLinearLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated children here, so the findViewById calls
        // below search the inflated row.
        LayoutInflater.from(context).inflate(R.layout.item_device_info2, this);
        nameTextView = (TextView) findViewById(R.id.tv_name);
        describeTextView = (TextView) findViewById(R.id.tv_describe);

    }


    public void setDescribe(String describe) {
        describeTextView.setText(describe);
    }

    public void setNameS(String names) {
        nameTextView.setText(names);
    }


}
