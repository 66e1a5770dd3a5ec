/*
 * Builds, once in onCreate, a list of apps that have a launcher entry, drops packages already in
 * IgnoreManager.ignoredPackages and this app's own package, sorts the rest with LabelComparator
 * and shows them in a RecyclerView through IgnoreAddAdapter. Nothing rebuilds the list on resume.
 */
package com.lorlebex.antivirus.boost.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.base.view.MyLinearLayoutManager;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import unnamed.IgnoreAddAdapter;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ErrorLogger;
import unnamed.IgnoreManager;
import unnamed.LabelComparator;
import unnamed.LabelPair;
import unnamed.StatusBarHelper;

public class IgnoreListAddActivity extends BaseActivity implements View.OnClickListener{


    /**
     * The same list object is handed to the adapter, so later changes to it need an adapter notify
     * call before they show.
     */
    public List<LabelPair> appList;

    public RecyclerView recyclerView;
    public IgnoreAddAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ignore_list_add);


        int color = getResources().getColor(R.color.main_blue);
        // A failure to color the status bar is swallowed so the screen still opens.
        try {
            StatusBarHelper.setStatusBarColor(this, color);
        } catch (Exception e) {
        }


        List<String> ignoredApps = AppUtils.ignoredPackages;

        List<LabelPair> packages = new ArrayList<>();
        PackageManager pm = this.getPackageManager();


        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> resolveListOfAllMainActivities = null;
        // Any exception from the query, the IgnoreManager lookup or label loading jumps to the
        // catch and keeps the entries added so far; a failure before the loop leaves an empty list
        // and an empty screen.
        try {
            // get all packages with a main activity
            resolveListOfAllMainActivities = pm.queryIntentActivities(mainIntent, 0);
            // Create a copy of ignored packages list and convert it into a set.
            // Now all package names that are present in ignored package manager class
            // will be present inside one set.
            Objects.requireNonNull(IgnoreManager.getInstance());
            // Copying the ignored names into a HashSet gives a constant-time lookup for each app
            // instead of a list scan.
            Set<String> ignoredAppsSet = new HashSet<>(new ArrayList<>(IgnoreManager.ignoredPackages));

            for (ResolveInfo mainIntentActivity : resolveListOfAllMainActivities) {
                // One entry is made per launcher activity, so a package with several launcher
                // activities appears once for each, labelled by that activity.
                LabelPair application = new LabelPair();
                application.label = mainIntentActivity.activityInfo.loadLabel(getPackageManager()).toString();
                application.value = mainIntentActivity.activityInfo.packageName;
                // if our set contains current application packageName, we shouldn't add it.
                if(ignoredAppsSet.contains(application.value)){
                    continue;
                }

                // this activity is a package of this application. Prevent it from being added.
                if(application.value.equals(getPackageName())){
                    continue;
                }

                packages.add(application);
            }

        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

        // Sorting runs after the catch, so a partial list still comes out ordered.
        Collections.sort(packages, new LabelComparator());


        appList = packages;

        int size = appList.size();




        recyclerView = (RecyclerView) findViewById(R.id.ignore_list_rv);

        adapter = new IgnoreAddAdapter(this, appList);

        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
