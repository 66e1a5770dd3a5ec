/*
 * Lists the AntivirusBean rows stored through LitePal and drops any row whose package is no longer
 * installed, removing it from both the database and the in-memory list. onCreate collects the
 * installed package names, loads and prunes the beans, then wires the RecyclerView to a
 * BoostListAdapter whose removal and click handlers receive this activity. onResume repeats the
 * same pruning on every resume except the first, which follows onCreate directly. It then assigns
 * the fresh list to adapter.beans and redraws.
 */
package com.lorlebex.antivirus.antivirus.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.antivirus.bean.AntivirusBean;
import com.lorlebex.antivirus.base.view.MyLinearLayoutManager;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.litepal.crud.DataSupport;

import unnamed.BaseActivity;
import unnamed.BoostListAdapter;
import unnamed.BoostRemovalCallback;
import unnamed.ErrorLogger;
import unnamed.IgnoreAppClickListener;
import unnamed.StatusBarHelper;

public class AntiVirusIgnoreListActivity extends BaseActivity
{
    public RecyclerView recyclerView;
    public BoostListAdapter adapter;
    /**
     * Starts as an empty list so the adapter gets a non-null list even if the database query in
     * onCreate throws before reassigning this field.
     */
    public ArrayList<AntivirusBean> beans;

    /**
     * True only until the first onResume, which skips its refresh because onCreate has just loaded
     * and pruned the list.
     */
    public boolean firstResume;

    /**
     * Assigned in onCreate and reused by onResume. If it was never assigned, the lookup in
     * onResume throws and is caught, the name list stays empty, and no refresh happens.
     */
    public PackageManager packageManager;

    public AntiVirusIgnoreListActivity()
    {
        beans = new ArrayList<>();
        firstResume = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_antivirus_ignore_list);

        try
        {
            packageManager = getApplicationContext().getPackageManager();
            // Flags 0 asks for basic PackageInfo only; just the package names are read.
            List<PackageInfo> installedAppList = packageManager.getInstalledPackages(0);
            ArrayList<String> installedPackageNames = new ArrayList<>();
            for(PackageInfo packageInfo : installedAppList)
            {
                installedPackageNames.add(packageInfo.packageName);
            }

            // If the result is not an ArrayList, the cast throws and the outer catch logs it,
            // leaving beans as the constructor's empty list.
            beans = (ArrayList<AntivirusBean>) DataSupport.findAll(AntivirusBean.class);
            for(Iterator<AntivirusBean> iterator = beans.iterator(); iterator.hasNext();)
            {
                AntivirusBean bean = iterator.next();
                if (!installedPackageNames.contains(bean.getPackageName())) // 从布局中去除，在数据库中删除， 集合中都删除
                {
                    try
                    {
                        // Deletes every row with this package name, so duplicate rows for one
                        // package go in one call. A failed delete is ignored and the bean is still
                        // dropped from the list.
                        DataSupport.deleteAll(AntivirusBean.class, "PackageName = ?", bean.getPackageName());
                    }
                    catch (Exception e)
                    {

                    }
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking beans.
                    iterator.remove();
                }
            }
        }
        catch (Exception e)
        {
            ErrorLogger.logError(e);
        }

        int color = getResources().getColor(R.color.main_blue);
        try
        {
            // A failure to tint the status bar is ignored so the list is still built.
            StatusBarHelper.setStatusBarColor(this, color);
        }
        catch (Exception e)
        {

        }

        recyclerView = (RecyclerView) findViewById(R.id.rv_ignore_main);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new BoostListAdapter(AntiVirusIgnoreListActivity.this, beans);
        recyclerView.setAdapter(adapter);
        adapter.removalCallback = new BoostRemovalCallback(AntiVirusIgnoreListActivity.this);
        adapter.clickListener = new IgnoreAppClickListener(AntiVirusIgnoreListActivity.this);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after onCreate, which already did this work, so only later
        // resumes, such as returning from another screen, refresh.
        if(firstResume)
        {
            firstResume = false;
            return;
        }

        ArrayList<String> installedPackageNames = new ArrayList<>();
        try
        {
            List<PackageInfo> installedAppList = packageManager.getInstalledPackages(0);   // 获取所有安装的app
            for(PackageInfo packageInfo : installedAppList)
            {
                installedPackageNames.add(packageInfo.packageName);
            }
        }
        catch (Exception e)
        {
            ErrorLogger.logError(e);
        }

        // An empty name list means the lookup failed or found nothing. Without this check every
        // bean would count as uninstalled and be deleted.
        if(installedPackageNames.size() != 0)
        {
            beans = (ArrayList<AntivirusBean>) DataSupport.findAll(AntivirusBean.class); // 返回时重新查询数据库，刷新ui
            for(Iterator<AntivirusBean> iterator = beans.iterator(); iterator.hasNext();)
            {
                AntivirusBean bean = iterator.next();
                if (!installedPackageNames.contains(bean.getPackageName())) // 从布局中去除，在数据库中删除， 集合中都删除
                {
                    // Here the bean leaves the list before the database delete, the reverse of
                    // onCreate. Since delete failures are ignored, both orders end the same way.
                    iterator.remove(); // 从beans集合中删除
                    try
                    {
                        DataSupport.deleteAll(AntivirusBean.class, "PackageName = ?", bean.getPackageName()); // 数据库中删除
                    }
                    catch (Exception e)
                    {

                    }
                }
            }

            // The whole list was replaced, so every row is redrawn rather than notifying single
            // removals.
            adapter.beans = beans;
            adapter.notifyDataSetChanged();
        }
    }

    public static final int DEFAULT_INDEX = 0;
}
