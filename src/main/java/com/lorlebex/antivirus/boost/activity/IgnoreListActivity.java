/*
 * Lists the apps kept out of boosting, shown as launcher entries for the packages IgnoreManager
 * holds. The list is rebuilt in every onResume, so apps added in IgnoreListAddActivity, opened by
 * the add button, show up on return. Packages with no launcher entry are left out. A tip line is
 * shown only when the list ends up empty.
 */
package com.lorlebex.antivirus.boost.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.base.view.MyLinearLayoutManager;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.StatusBarHelper;
import unnamed.BackClickListener;
import unnamed.IgnoreListAdapter;
import unnamed.LabelPair;
import unnamed.IgnoreManager;
import unnamed.AppUtils;

public class IgnoreListActivity extends BaseActivity implements View.OnClickListener {

    public RecyclerView ignoreListView;
    public IgnoreListAdapter ignoreAdapter;
    /**
     * One list instance shared with the adapter; onResume clears and refills it in place.
     */
    public List<LabelPair> ignoredList = new ArrayList<>();

    /**
     * Launcher apps keyed by package name. It stays null if the first lookup throws, and a failed
     * later lookup keeps the previous map.
     */
    public HashMap<String, LabelPair> ignoredMap;

    public FrameLayout addButton;

    public TextView clickTipsText;

    public IgnoreListActivity() {
        super();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_btn: {
                Intent intent = new Intent(IgnoreListActivity.this, IgnoreListAddActivity.class);
                IgnoreListActivity.this.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ignore_list);


        int defaultColor = getResources().getColor(R.color.main_blue);
        try {
            StatusBarHelper.setStatusBarColor(this, defaultColor);
        } catch (Exception e) {
        }

        addButton = (FrameLayout) findViewById(R.id.add_btn);
        addButton.setOnClickListener(this);

        ignoreListView = (RecyclerView) findViewById(R.id.ignore_list_rv);
        ignoreAdapter = new IgnoreListAdapter(this, ignoredList);
        ignoreListView.setLayoutManager(new MyLinearLayoutManager(this));
        ignoreListView.setAdapter(ignoreAdapter);

        clickTipsText = (TextView) findViewById(R.id.ignore_click_tips_tv);

        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));



    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first, so repeated resumes do not duplicate rows.
        ignoredList.clear();
        try {
            ignoredMap = AppUtils.getLauncherApps(this);
        } catch (Exception e) {
        }
        // A copy of the ignored set, iterated by index.
        ArrayList<String> ignoredPKGs = new ArrayList<String>(IgnoreManager.getInstance().ignoredPackages);
        int count = ignoredPKGs.size();
        // With no ignored packages, or no launcher map, the list stays empty and the tip is shown.
        if (count != 0 && ignoredMap != null) {
            for (int i = 0; i < ignoredPKGs.size(); ++i) {
                String pkg = ignoredPKGs.get(i);
                // Example: of ignored packages a and b, with only a in the launcher map, one row
                // for a is shown.
                if (ignoredMap.containsKey(pkg))
                    ignoredList.add(ignoredMap.get(pkg));
            }
        }
        // The adapter already holds this same list; assigning it again and notifying redraws all
        // rows.
        ignoreAdapter.dataList = ignoredList;
        ignoreAdapter.notifyDataSetChanged();


        // Tip text is hidden whenever at least one row exists.
        if (ignoredList != null && ignoredList.size() != 0)
            clickTipsText.setVisibility(View.GONE);
        else
            clickTipsText.setVisibility(View.VISIBLE);


    }

}
