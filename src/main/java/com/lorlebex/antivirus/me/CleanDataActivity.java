/*
 * Lists saved cleaning records: every JunInfoSave row is loaded through LitePal, its timestamp is
 * formatted as a date and its size is passed through CommonUtils.formatSize, and each record
 * becomes one inflated row appended to the underline container with a fixed release status.
 */
package com.lorlebex.antivirus.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorlebex.antivirus.me.bean.JunInfoSave;
import com.lorlebex.antivirus.me.view.UnderLineLinearLayout;
import com.lorlebex.antivirusfree.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.StatusBarHelper;

public class CleanDataActivity extends BaseActivity {

    public UnderLineLinearLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_data_layout);

        container = (UnderLineLinearLayout)findViewById(R.id.underline_layout);

        StatusBarHelper.setStatusBarColor(this,getResources().getColor(R.color.tab));

        // Any exception while loading or building rows ends the loop silently; rows added before
        // it stay on screen.
        try {
            List<JunInfoSave> list = DataSupport.findAll(JunInfoSave.class);
            // The formatter uses the device's default time zone, so a record at epoch 0 shows as
            // 1970-01-01 in UTC but as 1969-12-31 in zones west of it.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            for (int i=0; i<list.size(); i++){
                long ltime = list.get(i).getTime();
                Date date = new Date(ltime);
                String sdate = simpleDateFormat.format(date);

                long jsize = list.get(i).getSize();
                String ssize = CommonUtils.formatSize(getApplicationContext(),jsize).toString();
                addItem(ssize,sdate);

            }
        }catch (Exception e){

        }
    }

    public final void addItem(String tx_action, String tx_action_time){

        // attachToRoot is false so the row takes the container's layout parameters while being
        // added only once, by the addView below; rows appear in list order.
        View view = LayoutInflater.from(this).inflate(R.layout.item_vertical, container
                ,false);
        TextView text1 = (TextView)view.findViewById(R.id.tx_action);
        text1.setText(tx_action);

        TextView text2 = (TextView)view.findViewById(R.id.tx_action_time);
        text2.setText(tx_action_time);

        TextView text3 = (TextView)view.findViewById(R.id.tx_action_status);
        text3.setText(getResources().getString(R.string.release));


        container.addView(view);
    }
}
