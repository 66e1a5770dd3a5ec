/*
 * Lists the user-installed apps in a sortable list and lets the user uninstall the ones selected.
 * onCreateView builds three sort tabs, wires the back icon, uninstall button and list, then calls
 * loadApps. loadApps reads non-system packages and power records on an io thread. On the main
 * thread it sorts them newest-first, gives them to the adapter, and adds a battery tab when power
 * data exists. The uninstall button sends one system delete request for each entry in
 * selectedApps, then clears the selection and sets needsAdRefresh, which onResume uses to show the
 * interstitial four seconds later. onDestroy releases loadDisposable and the handler's pending
 * callbacks.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.lorlebex.antivirus.base.view.MyLinearLayoutManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppUninstallFragment extends BaseFragment
{
    public int adShowLimit;
    public int adShowCount;
    public LinearLayout contentLayout;
    public boolean isAdShown;
    /**
     * Set at the start of loadApps and cleared in its main-thread result callback; onCreateView
     * starts no new load while it is true.
     */
    public boolean isLoading = false;
    /**
     * Subscription of the running load; onDestroy disposes it so the result callback no longer
     * runs against this fragment's views.
     */
    public Disposable loadDisposable;
    /**
     * Set in onAttach; the back icon casts it to Activity, and it also builds the list's layout
     * manager.
     */
    public Context context;
    public AppListAdapter adapter;
    /**
     * Same list instance the adapter was built with; each tab sort reorders it in place and passes
     * it to the adapter again.
     */
    public List < AppInfo > appList = new ArrayList();

    // Ad
    public AdLoader interstitialAd;

    public View rootView;
    public TabLayout tabLayout;
    public Button uninstallButton;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Zeroed together with selectedSize and the on-screen counters after the uninstall requests
     * are sent.
     */
    public int selectedCount = 0;
    public long selectedSize = 0L;
    public TextView appNumberText;
    public TextView appSizeText;
    /**
     * Apps the uninstall button will ask the system to remove; cleared at the start of every load
     * and after every uninstall click.
     */
    public List < AppInfo > selectedApps = new ArrayList();
    public PackageManager packageManager;

    /**
     * Set after an uninstall click and consumed once by onResume to show the interstitial.
     */
    public boolean needsAdRefresh = false;
    public Handler handler;
    /**
     * Both button animators are created on first use and then restarted on later calls, so each
     * exists at most once per fragment.
     */
    public ObjectAnimator buttonShowAnimator;
    public ObjectAnimator buttonHideAnimator;
    public boolean isButtonVisible = true;

    // Slides the uninstall button out of view
    public static void hideUninstallButton(AppUninstallFragment fragment) {
        // The first call builds an animator that moves the button from 0 to 100dp down over 300ms.
        // Later calls restart that same animator unless it is already running, in which case
        // nothing happens. A running show animation is cancelled first so two animators never
        // drive translationY at once.
        ObjectAnimator hideAnimator = fragment.buttonHideAnimator;
        if (hideAnimator == null) {
            ObjectAnimator showAnimator = fragment.buttonShowAnimator;
            if (showAnimator != null && showAnimator.isRunning()) {
                fragment.buttonShowAnimator.cancel();
            }
            fragment.buttonHideAnimator = ObjectAnimator.ofFloat(fragment.uninstallButton, "TranslationY", new float[] {
                0.0F,
                CommonUtils.dpToPx(100.0F)
            });
            fragment.buttonHideAnimator.setDuration(300L);
            fragment.buttonHideAnimator.start();
            // Added to animators on every start, so repeated hides add the same animator again.
            fragment.animators.add(fragment.buttonHideAnimator);
        } else if (!hideAnimator.isRunning()) {
            ObjectAnimator showAnimator = fragment.buttonShowAnimator;
            if (showAnimator != null && showAnimator.isRunning()) {
                fragment.buttonShowAnimator.cancel();
            }
            fragment.buttonHideAnimator.start();
            fragment.animators.add(fragment.buttonHideAnimator);
        }
    }

    // Slides the uninstall button back into view
    public static void showUninstallButton(AppUninstallFragment fragment) {
        // Mirrors hideUninstallButton: it moves the button from 100dp down back to 0 over 300ms
        // and cancels a running hide first. Nothing happens while the show animation is already
        // running.
        ObjectAnimator showAnimator = fragment.buttonShowAnimator;
        if (showAnimator == null) {
            ObjectAnimator hideAnimator = fragment.buttonHideAnimator;
            if (hideAnimator != null && hideAnimator.isRunning()) {
                fragment.buttonHideAnimator.cancel();
            }
            fragment.buttonShowAnimator = ObjectAnimator.ofFloat(fragment.uninstallButton, "TranslationY", new float[] {
                CommonUtils.dpToPx(100.0F),
                0.0F
            });
            fragment.buttonShowAnimator.setDuration(300L);
            fragment.buttonShowAnimator.start();
            fragment.animators.add(fragment.buttonShowAnimator);
        } else if (!showAnimator.isRunning()) {
            ObjectAnimator hideAnimator = fragment.buttonHideAnimator;
            if (hideAnimator != null && hideAnimator.isRunning()) {
                fragment.buttonHideAnimator.cancel();
            }
            fragment.buttonShowAnimator.start();
            fragment.animators.add(fragment.buttonShowAnimator);
        }
    }


    /**
     * Resets all lists and the UI to a loading state, then scans packages in the background and
     * fills the list on the main thread. refresh only decides whether a "Refresh finished"
     * snackbar is shown at the end.
     */
    public void loadApps(final boolean refresh) {
        // Gets exactly one entry, "success" or "failed", from the background work; the consumer
        // reads it back as status.get(0).
        final ArrayList < String > status = new ArrayList <> ();
        final ArrayList < AppInfo > appsHolder = new ArrayList <> ();
        // One-element array so the background code can set a flag the consumer can read, since
        // captured locals must be effectively final.
        final boolean[] hasPowerRecords = new boolean[1];
        isLoading = true;
        appsHolder.clear();
        // Clearing appList here empties the adapter's data before new data arrives, so reloads
        // never duplicate entries.
        appList.clear();
        selectedApps.clear();
        progressBar.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        uninstallButton.setVisibility(View.GONE);
        FlowableOnSubscribe observable = new FlowableOnSubscribe < Object > () {
            @Override
            public void subscribe(FlowableEmitter < Object > e) {
                try {
                    // Flag 0 asks for basic PackageInfo only; the label, version, update time and
                    // APK path are all read from it.
                    List < PackageInfo > packages = packageManager.getInstalledPackages(0);
                    for (int i = 0; i < packages.size(); i++) {
                        PackageInfo packageInfo = packages.get(i);

                        // Keeps only packages without FLAG_SYSTEM and skips this app's own
                        // package.
                        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            if (packageInfo.packageName.equals(getContext().getPackageName())) {
                                continue;
                            }
                            AppInfo newInfo = new AppInfo();
                            newInfo.name = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                            newInfo.packageName = packageInfo.packageName;
                            newInfo.versionName = packageInfo.versionName;
                            newInfo.lastUpdateTime = packageInfo.lastUpdateTime;
                            // Formats the update time in milliseconds with the default time zone
                            // as year-month-day.
                            newInfo.updateDate = new SimpleDateFormat("yyyy-MM-dd").format(newInfo.lastUpdateTime);
                            // Size is the length of the public APK file. A failure here is ignored
                            // so the app is still listed, and File.length gives 0 for a missing
                            // file.
                            try {
                                File file = new File(packageInfo.applicationInfo.publicSourceDir);
                                newInfo.apkFile = file;
                                newInfo.size = file.length();
                            } catch (Exception e2) {

                            }
                            appsHolder.add(newInfo);
                        }
                    }
                    getContext();
                    List < String > usagePackages = new ArrayList();
                    List < String > usageApps = new ArrayList();
                    Map < String, DataRecord > usageMap = new HashMap();
                    getContext();
                    PowerUsageHelper helper = new PowerUsageHelper();
                    // A non-empty result is what later adds the battery tab.
                    List < DataRecord > powerRecord = helper.getPowerRecords(getContext(), false);
                    if (powerRecord.size() != 0) {
                        hasPowerRecords[0] = true;
                    }

                    // Records are matched to apps by label against the app's display name, not by
                    // package name. Every app sharing a label gets the value, and a later record
                    // with the same label overwrites an earlier one.
                    for (int i = 0; i < powerRecord.size(); i++) {
                        for (int i2 = 0; i2 < appsHolder.size(); i2++) {
                            if (powerRecord.get(i).label.equals(appsHolder.get(i2).name)) {
                                appsHolder.get(i2).powerUsage = powerRecord.get(i).scale;
                            }
                        }
                    }
                    status.add("success");
                } catch (Exception e1) {
                    status.add("failed");
                }
                // Emits a single item whether the load succeeded or failed; its value is ignored
                // and only signals that the background work is done.
                e.onNext(1);
            }
        };

        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
        int bufferSize = Flowable.bufferSize();
        // subscribeOn(io) runs the package scan off the main thread, and observeOn(mainThread)
        // lets the consumer touch views. RequestMax requests items without limit.
        loadDisposable = new FlowableCreate <> (observable, strategy)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer < Object > () {
                @Override
                public void accept(Object obj) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        // Moves the button 100dp down over 500ms, out of view, when the list first
                        // appears.
                        ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(uninstallButton, "translationY", new float[] {
                            0,
                            CommonUtils.dpToPx(100)
                        }).setDuration(500);

                        buttonAnimator.addListener(new AppSlideAnimatorListener(AppUninstallFragment.this));
                        buttonAnimator.start();
                        animators.add(buttonAnimator);
                        if (status.get(0).equals("success")) {
                            // Newest update first: update times 300, 100 and 200 come out as 300,
                            // 200, 100, which matches the default date tab.
                            Collections.sort(appsHolder, new Comparator < AppInfo > () {
                                @Override
                                public int compare(AppInfo lhs, AppInfo rhs) {
                                    if (lhs.lastUpdateTime > rhs.lastUpdateTime) {
                                        return -1;
                                    } else if (lhs.lastUpdateTime == rhs.lastUpdateTime) {
                                        return 0;
                                    }
                                    return 1;
                                }
                            });

                            List < AppInfo > sortedApps = appsHolder;
                            getActivity();
                            CommonUtils.processAppList(sortedApps);
                            // Filled only after sorting, so the adapter receives the list in date
                            // order.
                            appList.addAll(appsHolder);
                            adapter.updateItems(appList);
                            // The three fixed tabs make the count 3. The < 4 check keeps a reload
                            // from adding a second battery tab, which sits at position 3 in the
                            // switch.
                            if (hasPowerRecords[0] && tabLayout.getTabCount() < 4) {
                                TabLayout.Tab batteryTab = tabLayout.newTab();
                                batteryTab.setText(com.lorlebex.antivirusfree.R.string.app_manager_battery);
                                tabLayout.addTab(batteryTab);
                            }
                        } else {
                            Snackbar.make(rootView, "Failed load your applications!", Snackbar.LENGTH_SHORT).show();
                        }
                        // Reached in both the success and failure branches, so a failed load still
                        // allows a new one.
                        isLoading = false;
                        if (refresh) {
                            Snackbar.make(rootView, "Refresh finished", Snackbar.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        return;
                    }

                }
            }, Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION, RequestMax.INSTANCE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.lorlebex.antivirusfree.R.layout.fragment_backup_new, container, false);
        // Finishes the host, assuming the attached context is an Activity.
        rootView.findViewById(com.lorlebex.antivirusfree.R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        tabLayout = (TabLayout) rootView.findViewById(com.lorlebex.antivirusfree.R.id.sliding_tabs);
        // Tab order fixes the switch positions: 0 is date, 1 is name, 2 is size, and 3 is battery,
        // added later by loadApps.
        TabLayout.Tab dateTab = tabLayout.newTab();
        dateTab.setText(com.lorlebex.antivirusfree.R.string.app_manager_date);
        tabLayout.addTab(dateTab);
        TabLayout.Tab nameTab = tabLayout.newTab();
        nameTab.setText(com.lorlebex.antivirusfree.R.string.app_manager_name);
        tabLayout.addTab(nameTab);
        TabLayout.Tab sizeTab = tabLayout.newTab();
        sizeTab.setText(com.lorlebex.antivirusfree.R.string.app_manager_size);
        tabLayout.addTab(sizeTab);
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Only a selection change sorts; reselecting the current tab does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        // If a sort throws, the adapter is not updated and keeps its previous
                        // order.
                        try {
                            Collections.sort(appList, new Comparator < AppInfo > () {

                                @Override
                                public int compare(AppInfo lhs, AppInfo rhs) {
                                    if (lhs.lastUpdateTime > rhs.lastUpdateTime) {
                                        return -1;
                                    } else if (lhs.lastUpdateTime == rhs.lastUpdateTime) {
                                        return 0;
                                    } else {
                                        return 1;
                                    }
                                }
                            });
                            adapter.updateItems(appList);
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case 1:
                        try {
                            // Case-insensitive A to Z using the default locale; an app with a null
                            // name makes the sort throw and is caught below.
                            Collections.sort(appList, new Comparator < AppInfo > () {

                                @Override
                                public int compare(AppInfo lhs, AppInfo rhs) {
                                    return lhs.name.toLowerCase().compareTo(rhs.name.toLowerCase());
                                }
                            });
                            adapter.updateItems(appList);
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case 2:
                        try {
                            // Largest APK first; an app whose size could not be read sorts with
                            // its stored value.
                            Collections.sort(appList, new Comparator < AppInfo > () {

                                @Override
                                public int compare(AppInfo lhs, AppInfo rhs) {
                                    if (lhs.size > rhs.size) {
                                        return -1;
                                    } else if (lhs.size == rhs.size) {
                                        return 0;
                                    } else {
                                        return 1;
                                    }
                                }
                            });
                            adapter.updateItems(appList);
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case 3:
                        try {
                            // Highest power usage first; apps matched to no power record keep
                            // whatever value AppInfo starts with.
                            Collections.sort(appList, new Comparator < AppInfo > () {

                                @Override
                                public int compare(AppInfo lhs, AppInfo rhs) {
                                    if (lhs.powerUsage > rhs.powerUsage) {
                                        return -1;
                                    } else if (lhs.powerUsage == rhs.powerUsage) {
                                        return 0;
                                    } else {
                                        return 1;
                                    }
                                }
                            });
                            adapter.updateItems(appList);
                        } catch (Exception e) {
                            break;
                        }
                        break;
                }
            }


        };
        tabLayout.addOnTabSelectedListener(tabListener);
        uninstallButton = (Button) rootView.findViewById(com.lorlebex.antivirusfree.R.id.tv_next);
        uninstallButton.setOnClickListener((new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // The whole action is skipped when CommonUtils.isRepeatedClick reports this
                    // view id as a repeat.
                    if (!CommonUtils.isRepeatedClick(view.getId())) {
                        Iterator iterator = selectedApps.iterator();
                        while (iterator.hasNext()) {
                            AppInfo appInfo = (AppInfo) iterator.next();
                            // A "package:" URI with ACTION_DELETE opens the system uninstall
                            // prompt; one prompt is started for each selected app, all at once.
                            Uri packageURI = Uri.fromParts("package", appInfo.packageName, (String) null);
                            Intent uninstallIntent = new Intent("android.intent.action.DELETE", packageURI);
                            startActivity(uninstallIntent, null);
                        }
                        // The selection and the "0" and "0KB" labels are reset as soon as the
                        // requests are sent, not after the user confirms any of them.
                        selectedApps.clear();
                        selectedCount = 0;
                        selectedSize = 0L;
                        appNumberText.setText("0");
                        appSizeText.setText("0KB");
                        needsAdRefresh = true;
                    }
                } catch (Exception e) {
                }
            }
        }));
        recyclerView = (RecyclerView) rootView.findViewById(com.lorlebex.antivirusfree.R.id.rv_main);
        progressBar = (ProgressBar) rootView.findViewById(com.lorlebex.antivirusfree.R.id.progressBar);
        contentLayout = (LinearLayout) rootView.findViewById(com.lorlebex.antivirusfree.R.id.ll_main);
        appNumberText = (TextView) rootView.findViewById(com.lorlebex.antivirusfree.R.id.app_number);
        appSizeText = (TextView) rootView.findViewById(com.lorlebex.antivirusfree.R.id.app_size);
        // The adapter gets the appList reference itself, so later in-place sorts and fills act on
        // the adapter's data.
        adapter = new AppListAdapter(getActivity(), appList);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.listener = new ItemCallback(this);
        // Must be set before loadApps below, because the background scan reads packageManager.
        packageManager = getActivity().getApplicationContext().getPackageManager();
        try {
            // Skips a second load while one is still running, for example when the view is
            // recreated mid-load.
            if (!isLoading) {
                loadApps(false);
            }
        } catch (Exception e) {

        }
        recyclerView.setOnScrollListener(new AppListScrollListener(this));
        handler = new Handler();
        // The interstitial is created and loaded only when purchaseStatus is 0, so later ad code
        // checks interstitialAd for null.
        if (BaseActivity.purchaseStatus == 0) {
            interstitialAd = new AdLoader(getActivity());
            interstitialAd.loadAd("ca-app-pub-0000000000000000/0000000000");
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops a delayed ad show still waiting from onResume.
            handler.removeCallbacksAndMessages(null);
        }
        if (loadDisposable != null) {
            if (!loadDisposable.isDisposed()) {
                loadDisposable.dispose();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the flag before posting, so each uninstall click leads to at most one delayed
        // show.
        if (needsAdRefresh && interstitialAd != null) {
            needsAdRefresh = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.show();
                }
            }, 4000L);
        }
    }
}
