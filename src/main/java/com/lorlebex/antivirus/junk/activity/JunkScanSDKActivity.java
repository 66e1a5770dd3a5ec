/*
 * Runs a storage junk scan and shows its progress, then hands the result to a result screen. Once
 * storage access is available, startScan gives a RecyclerView adapter copies of the groups, starts
 * the scanner on its own thread, and polls it every 100 ms through RxJava streams whose callbacks
 * update the list on the main thread. Values move from junkData.groupMap into the adapter's copies
 * through refreshGroups and updateSizes, matched by group type. Five stage flags gate
 * checkAllDone, which finishes the progress animation once all are set. Cleaning ends through
 * uiHandler messages, and animators and disposables are released when the activity ends.
 */
package com.lorlebex.antivirus.junk.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.base.view.MyLinearLayoutManager;
import com.lorlebex.antivirus.boost.view.GearBoostView;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import io.reactivex.internal.functions.Functions;
import unnamed.ColorUpdateListener;
import io.reactivex.Flowable;
import unnamed.JunkScanResultCallback;
import unnamed.JunkSubItem;
import unnamed.JunkMapper;
import unnamed.JunkSubItem2;
import unnamed.BaseActivity;
import unnamed.ScanStepper;
import unnamed.ScanIterator;
import unnamed.JunkCleanTask;
import unnamed.JunkComparator;
import unnamed.ScanRunnable;
import io.reactivex.Scheduler;
import unnamed.ProgressListener;
import unnamed.JunkScanner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.SizeText;
import unnamed.JunkData;
import unnamed.JunkController;
import unnamed.JunkScanTouchListener;
import unnamed.Payload;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import unnamed.ScrollListener;
import io.reactivex.disposables.Disposable;
import unnamed.StorageCallback;
import unnamed.CommonUtils;
import unnamed.PermissionCallbacks;
import unnamed.StringUtils;
import unnamed.ProgressUpdateListener3;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop;
import unnamed.ScanAnimListener;
import unnamed.AdHolder;
import io.reactivex.schedulers.Schedulers;
import unnamed.BarAnimUpdater;
import unnamed.AddedPackageMonitor;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.flowable.FlowableTakeWhile;
import io.reactivex.functions.Consumer;
import unnamed.ScanCallback;
import unnamed.JunkAdapter;
import unnamed.AdController;
import unnamed.JunkGroup;
import unnamed.Region2;
import unnamed.ResultAnimListener;

public class JunkScanSDKActivity extends BaseActivity implements JunkAdapter.Listener, PermissionCallbacks {
    /**
     * Set from junkData.groupMap in startScan and looked up by group type key, so refreshGroups
     * and updateSizes need startScan to have run first; until then it is null.
     */
    public LinkedHashMap<Integer, JunkGroup> groupMap = null;
    @Override
    public void startActivityForResult(Intent intent, int beamPermissionRequestCode) {
        // After super, request code 2046 starts the scan right away without waiting for a result;
        // the storage requests made in onCreate use storageRequestCode (1000), so they do not
        // start the scan here.
        super.startActivityForResult(intent, beamPermissionRequestCode);

        if (beamPermissionRequestCode == 2046) {
            startScan();
        }
    }

    public ProgressBar progressBar;

    public TextView scanNowText;
    public TextView cacheText;
    public GearBoostView gearView;

    /**
     * lastElapsed keeps the scanner's previous scannedSize so onTick adds only the growth since
     * the last tick; totalCleaned is the running size shown in the header and sent as mTotalSize;
     * saveTotalSize is the selected size from recalculateTotals.
     */
    public long lastElapsed, totalCleaned = 0L, saveTotalSize;
    /**
     * progressStart is the value the final progress animation starts from in animateProgressDone.
     */
    public int scanStep, gearIndex, tickCount, centerColor, endColor, startColor, progressStart, rowIndex, fakeIndex, stopPercent;

    public ScanCallback adLoader;
    public JunkCleanTask scanHolder;
    public JunkData junkData;
    public JunkScanner scanner;

    public Animation scanAnimation;
    public ValueAnimator colorAnimator;
    public ObjectAnimator shakeAnimator,percentAnimator,progressAnimator,percentAnimatorMain;
    public AnimatorSet mainAnimSet;
    public ArrayList<LinearLayout> fakeLayouts;
    public LinearLayout fakeLayout, fakeLayout1, fakeLayout2, fakeLayout3, fakeLayout4, fakeLayout5, fakeLayout6, fakeLayout7;
    public LinearLayout memoryOuter;
    public FrameLayout topFrame;
    public TextView memorySizeText, headUnitText, importantText,nextText;

    public ImageView rocketImage;

    public ArrayList<JunkGroup> groupList;
    public ArrayList<JunkGroup> junkGroups;
    public ArrayList<String> cleanStrings = new ArrayList();
    public RecyclerView junkRecycler;
    public Disposable scanDisposable, progressDisposable, sizeDisposable;
    public AdHolder adHolder;
    public ImageView arrowImage,arrowImage2;
    /**
     * Stage flags read by checkAllDone; startScan resets only cacheScanned and trashScanned, while
     * selectAllCache and sortAndSelectLarge set cacheCleared and largeFilesSorted.
     */
    public boolean
            cacheScanned = false,
            trashScanned = false,
            cacheCleared = false,
            residualScanned = false,
            largeFilesSorted = false
            ;
    public JunkAdapter adapter;

    /**
     * Sum of every adapter group's size, written by recalculateTotals and tested in checkAllDone
     * for the empty-result case.
     */
    public long junkTotal;
    public JunkGroup cacheGroup, logGroup, tempGroup, residualGroup, unusedApkGroup;

    public boolean canNavigate = true;

    public boolean animEnded;

    public Timer timer;

   /**
    * Called by several stage callbacks, so it can run many times; before all flags are set it only
    * redraws the list, afterwards it also rebuilds totals and runs the finishing animation.
    */
   public final void checkAllDone() {
       try {
           // every scan stage has reported back
           if (cacheScanned && trashScanned && largeFilesSorted && cacheCleared && residualScanned) {

               if (adHolder != null) {
                   ((AdController) adHolder).stop();
               }

               scanner.leaveOutListed();
               // Copies status and size of group type 0 from groupMap into the adapter's copy
               // before the totals are summed.
               refreshGroups(new ArrayList<>(Collections.singletonList(0)));
               recalculateTotals();
               // Zero add duration makes the rebuilt rows appear at once instead of animating in.
               junkRecycler.getItemAnimator().setAddDuration(0L);
               adapter.notifyDataSetChanged();
               adapter.notifyItemRangeChanged(0,1, null);
               // Opens the first group so its items show as soon as the scan is done.
               adapter.expand(0,false);

               // Cancelling percentAnimatorMain is required because it repeats forever; without
               // this the gear keeps turning on the result layout.
               animateProgressDone();
               percentAnimatorMain.cancel();

               // junkTotal is the size of every group, not just the selected part, so the empty
               // screen appears only when nothing at all was found, and only once: the scan tasks
               // call this again after the screen has been left.
               if (junkTotal==0L && !isFinishing()) {
                   // nothing found, go straight to the empty result screen
                   Intent intent = new Intent(this, JunkResultOkActivity.class);
                   intent.putExtra("noList",true);
                   startActivity(intent);
                   finish();
               }
           }
           else {
               // While any stage is still pending, only the current group data is redrawn.
               adapter.notifyDataSetChanged();
           }
       }catch (Exception ignored){}
    }

    /**
     * Polled from the scan stream. The header total grows by the difference between readings, e.g.
     * readings of 5,000 then 8,000 bytes add 3,000 and set lastElapsed to 8,000.
     */
    public static void onTick(JunkScanSDKActivity mainActivity) {
            long scanned = mainActivity.scanner.scannedSize;
            long delta = scanned - mainActivity.lastElapsed;

            mainActivity.lastElapsed = scanned;
            mainActivity.totalCleaned += delta;
            SizeText sizeInfo = CommonUtils.formatSize(mainActivity.getApplicationContext(), mainActivity.totalCleaned);
            mainActivity.memorySizeText.setText(sizeInfo.value);
            mainActivity.headUnitText.setText(sizeInfo.unit);

            ArrayList<Integer> list =  new ArrayList<>(); list.add(0);
            mainActivity.refreshGroups(list);
            mainActivity.checkAllDone();
            // Once the cache stage is flagged, a second 100 ms stream on the computation scheduler
            // runs while ScanIterator returns true and hands each tick to ScanStepper on the main
            // thread; its handle goes to sizeDisposable so onDestroy can release it.
            if (mainActivity.cacheScanned) {
                long delay = 100L;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Flowable ticks = Flowable.interval(delay, unit).subscribeOn(Schedulers.computation());
                ScanIterator scanIterator = new ScanIterator(mainActivity);
                mainActivity.sizeDisposable = new FlowableTakeWhile<>(ticks, scanIterator).observeOn(AndroidSchedulers.mainThread()).subscribe(new ScanStepper(mainActivity));
            }
            else {
                // Before the cache stage ends, the label shows the scan text followed by the path
                // the scanner is on.
                mainActivity.scanNowText.setText(mainActivity.getResources().getString(R.string.junk_clean_scan)+mainActivity.scanner.currentPath);
            }
    }

    /**
     * Adds a found item to the group in junkGroups whose list index equals the item type, so that
     * list must be ordered by type; e.g. a type 4 item of 2,048 bytes goes to junkGroups.get(4)
     * and raises its size by 2,048.
     */
    public static void addSubItem(JunkScanSDKActivity mainActivity, JunkSubItem item) {
        ArrayList<JunkGroup> groups = mainActivity.junkGroups;
        if (groups != null) {
            int type = item.type;
            // only these item types are collected into the group at the same index
            if (type == 3 || type == 4 || type == 5) {
                // An index outside the list or a failing add is swallowed and the item is dropped.
                try {
                    JunkGroup grp = groups.get(type);
                    grp.items.add(item);
                    grp.size += item.size;
                } catch (Exception e) {
                }
            }
        }
        // The adapter is redrawn even when the item was not stored.
        mainActivity.adapter.notifyDataSetChanged();
    }

    /**
     * Adds total to the header, then copies status and size of the type 6 group from groupMap into
     * the adapter's copy; sortAndSelectLarge passes 0, so only the list changes.
     */
    public final void updateSizes(Long total) {
        addTotalSize(total);
        Iterator iterator = adapter.getGroups().iterator();
        Object obj;
        while (iterator.hasNext()) {
            obj = iterator.next();
            JunkGroup grp = (JunkGroup) obj;
            // The key must be smaller than the map size, e.g. type 6 is copied when groupMap has 9
            // entries and skipped when it has 6.
            if (grp.type == 6 && 6 < groupMap.size()) {
                grp.status = groupMap.get(6).status;
                grp.size = groupMap.get(6).size;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Cancels the scan progress animation and runs the bar from progressStart to 100 over 500 ms;
     * when that ends, the result layout is brought in by a second 200 ms set.
     */
    public final void animateProgressDone() {
        progressAnimator.cancel();
        ObjectAnimator objAnim = ObjectAnimator.ofInt(progressBar, "progress",progressStart,100);
        objAnim.setInterpolator(new LinearInterpolator());
        objAnim.setDuration(500L);
        objAnim.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) {}
            @Override public void onAnimationCancel(Animator animator) {}
            @Override public void onAnimationRepeat(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // The main scan set may still be running if the scan finished early, so it is
                // stopped before the arrows are hidden.
                AnimatorSet animSet = mainAnimSet;
                if ( animSet!=null && animSet.isRunning() ) {
                    mainAnimSet.cancel();
                }
                arrowImage.clearAnimation();
                arrowImage2.clearAnimation();
                arrowImage.setVisibility(View.GONE);
                arrowImage2.setVisibility(View.GONE);

                // Together these fade in importantText, fade out gear and rocket, slide nextText
                // up from 100 dp, lift memoryOuter by 45 dp and feed a 270 to 170 dp value to
                // BarAnimUpdater.
                ObjectAnimator impAnimator = ObjectAnimator.ofFloat(importantText,"Alpha",0f, 1f);
                ObjectAnimator gearAnimator = ObjectAnimator.ofFloat(gearView,"Alpha", 1f, 0f);
                ObjectAnimator rocketAnimator = ObjectAnimator.ofFloat(rocketImage,"Alpha", 1f, 0f);
                ObjectAnimator animator = ObjectAnimator.ofFloat(nextText,"TranslationY",  CommonUtils.dpToPx(100f),0f);
                ObjectAnimator objAnim2 = ObjectAnimator.ofFloat(memoryOuter,"TranslationY", 0f, -CommonUtils.dpToPx(45f));
                ValueAnimator objAnim3 = ValueAnimator.ofInt((int) CommonUtils.dpToPx(270f), (int) CommonUtils.dpToPx(170f));
                objAnim3.addUpdateListener(new BarAnimUpdater(JunkScanSDKActivity.this));

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(gearAnimator,objAnim2,objAnim3,animator,impAnimator, rocketAnimator);
                animatorSet.setDuration(200L);
                animatorSet.addListener(new ResultAnimListener(JunkScanSDKActivity.this));
                animatorSet.start();
                // Both animators go into the inherited animators list so they end with the
                // activity.
                animators.add(animatorSet);
            }
        });
        objAnim.start();
        animators.add(objAnim);
    }

    /**
     * Keeps the header showing the running total as a formatted value and unit pair, e.g. a total
     * of 1,500 becomes whatever value and unit formatSize returns for it.
     */
    public final void addTotalSize(long l) {
        long added = l;
        totalCleaned = added + totalCleaned;
        SizeText inf = CommonUtils.formatSize(getApplicationContext(), totalCleaned);
        memorySizeText.setText(inf.value);
        headUnitText.setText(inf.unit);
    }

    /**
     * Can run from onCreate, onActivityResult, startActivityForResult or the permission callbacks;
     * each call builds a new adapter, scanner and set of streams and animations.
     */
    public final void startScan() {
        Resources res = getResources();
        int colorBase = res.getColor(R.color.main_color_start2),
                center = res.getColor(R.color.anim_center_color2),
                end   = res.getColor(R.color.anim_end_color2)
        ;
        centerColor = center;
        endColor = end;
        startColor = colorBase;
        cacheScanned = false;
        trashScanned = false;
        // Empties every group in junkData before the scan so sizes start at zero.
        for (JunkGroup grp: junkData.groups) {
            grp.size = 0L;
            grp.items.clear();
            grp.status = 0;
        }
        groupMap = junkData.groupMap;
        groupList = new ArrayList<>();
        // The adapter gets copies of the groups, so later values reach the list only through
        // refreshGroups, updateSizes or the loops that update both lists; a group whose copy
        // throws is left out.
        for (JunkGroup grp: junkData.groups) {
            try {
                JunkGroup copy = grp.copy();
                groupList.add( copy );
            } catch (CloneNotSupportedException ignored) {}
        }
        adapter = new JunkAdapter(groupList);
        RecyclerView recycler = findViewById(R.id.rv_main);
        junkRecycler = recycler;
        junkRecycler.setLayoutManager(new MyLinearLayoutManager(this));
        junkRecycler.setAdapter(adapter);
        junkRecycler.setHasFixedSize(true);
        adapter.listener=this;
        JunkScanner scnr = new JunkScanner(junkData);
        scanner = scnr;
       // A fresh scanner is started on its own thread with scannedSize reset to 0, which keeps the
       // delta math in onTick starting from zero.
       if (!scanner.running) {
            scanner.running = true;
            scanner.scannedSize = 0L;
            new Thread(new ScanRunnable(scanner)).start();
       }
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // A 100 ms tick drops values under backpressure, runs on the io scheduler, passes through
        // the JunkMapper filter and reaches JunkScanResultCallback on the main thread; errors go
        // to RxJava's default missing-error handler and requests are unbounded.
        Flowable buf = Flowable.interval(100L, unit);

        Flowable buf2  =new FlowableOnBackpressureDrop<>(buf);
        Scheduler schedule = Schedulers.io();
        buf = buf2.subscribeOn(schedule) ;
        JunkMapper mapper = new JunkMapper(this);
        buf2  = buf.filter(mapper) ;
        buf = buf2.observeOn(AndroidSchedulers.mainThread());
        JunkScanResultCallback junkScannerCallback = new JunkScanResultCallback(this);
        Consumer<Throwable> err = Functions.ON_ERROR_MISSING;
        Action action = Functions.EMPTY_ACTION;
        scanDisposable = buf.subscribe(junkScannerCallback,err,action,FlowableInternalHelper.RequestMax.INSTANCE);

        junkGroups = junkData.getGroups();

        // Direct references to the groups stored under keys 1, 2, 6, 7 and 8.
        cacheGroup = junkData.groupMap.get(1);
        residualGroup = junkData.groupMap.get(2);
        unusedApkGroup = junkData.groupMap.get(6);
        logGroup = junkData.groupMap.get(7);
        tempGroup = junkData.groupMap.get(8);

        MyApplication application = MyApplication.instance;
        AddedPackageMonitor.register(this, Region2.INTL, new StorageCallback(this));

        // Emits 0 to 4, the first at once and then every 150 ms, so ProgressListener is called
        // five times across about 600 ms.
        Flowable buf3 = Flowable.intervalRange(0L ,5L,0L, 150L, unit);
        buf = buf3.subscribeOn(schedule);
        progressDisposable = buf.observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressListener(this),err,action,FlowableInternalHelper.RequestMax.INSTANCE);

        // Turns the gear's percentNow from 0 to 7 every 7,000 ms and repeats until checkAllDone
        // cancels it.
        percentAnimatorMain = ObjectAnimator.ofFloat(gearView, "percentNow", 0, 7);
        percentAnimatorMain.setInterpolator(new LinearInterpolator());
        percentAnimatorMain.setRepeatCount(ValueAnimator.INFINITE );
        percentAnimatorMain.setRepeatMode(ValueAnimator.RESTART);
        percentAnimatorMain.setDuration(7000L );

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(rocketImage,"TranslationY", CommonUtils.dpToPx(100f),0f);
        animator2.setDuration(500L);

        // The bar runs to a random stop between 70 and 79, since nextInt(10) returns 0 to 9;
        // animateProgressDone later carries it from progressStart to 100.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress",0,(new Random()).nextInt(10)+70);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ProgressUpdateListener3(this));

        // The returned set becomes mainAnimSet and plays the rocket slide, bar progress and gear
        // animation together.
        AnimatorSet set2 = StringUtils.setDurationAndCreateSet( progressAnimator,7 * 1000L);
        mainAnimSet = set2;
        mainAnimSet.addListener(new ScanAnimListener(this));
        set2.playTogether(animator2,progressAnimator,percentAnimatorMain);
        mainAnimSet.start();

        // animations to end when activity stops
        animators.add(mainAnimSet);
        // Blends the background from the start color through the center color to the end color
        // over 3,000 ms.
        colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor,centerColor,endColor);
        colorAnimator.addUpdateListener(new ColorUpdateListener(this,new ColorDrawable(startColor)) );
        colorAnimator.setStartDelay(0L);
        colorAnimator.setDuration(1000L * (long)3);
        colorAnimator.start();
        animators.add(colorAnimator);
    }

    /**
     * Pushes a group's check state down to its items: group state 1 gives items 1, any other state
     * gives 0. In cache groups (type 1) each child is checked when its item state is 0, matching
     * recalculateTotals, where 0 counts as selected; unselected items also lose their
     * selectedChildren.
     */
    public final void applySelection(JunkGroup group) {
        ArrayList<JunkSubItem> list = group.items;
        if (list != null && list.size() > 0) {
            Iterator iterator = group.items.iterator();
            JunkSubItem item;
            while (iterator.hasNext()) {
                item = (JunkSubItem) iterator.next();
                item.checkState = group.checkState == 1 ? 1 : 0;
                if (group.type == 1) {
                    Iterator iterator1 = item.children.iterator();
                    JunkSubItem2 sub;
                    while (iterator1.hasNext()) {
                        sub = (JunkSubItem2) iterator1.next();
                        int k = item.checkState;
                        sub.checked = k == 0;
                        if (k!= 0) {
                            item.selectedChildren.clear();
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the cache stage done and sets status 1 on type 1 groups in both junkData and the
     * adapter, because the adapter holds separate copies.
     */
    public static void selectAllCache(JunkScanSDKActivity mainActivity) {
        mainActivity.cacheCleared = true;
        Iterator iterator = mainActivity.junkData.getGroups().iterator();
        JunkGroup group;
        while (iterator.hasNext()) {
            group = (JunkGroup) iterator.next();
            if (group.type==1) {
                group.status = 1;
            }
        }
        JunkAdapter adapter = mainActivity.adapter;
        iterator = adapter.getGroups().iterator();
        while (iterator.hasNext()) {
            group  = (JunkGroup) iterator.next();
            if (group.type==1) {
                    group.status = 1;
            }
        }
        mainActivity.adapter.notifyDataSetChanged();
        mainActivity.checkAllDone();
    }

    /**
     * Sorts the type 6 group with JunkComparator, flags its first item and marks it done;
     * updateSizes(0) then moves its status and size into the adapter without changing the header
     * total.
     */
    public static void sortAndSelectLarge(JunkScanSDKActivity mainActivity) {
        mainActivity.largeFilesSorted = true;
        Iterator iterator = mainActivity.junkData.getGroups().iterator();
        while (iterator.hasNext()) {
             JunkGroup iterNext = (JunkGroup) iterator.next();
             if (iterNext.type == 6) {
                 Collections.sort(iterNext.items, new JunkComparator(mainActivity));
                 if (iterNext.items.size() > 0) {
                     iterNext.items.get(0).isFirst = true;
                 }
                 iterNext.status = 1;
             }
        }
        mainActivity.updateSizes(0L);
        mainActivity.checkAllDone();
    }

    /**
     * Adds elapsed size to the header and copies types 4, 5 and 3 from groupMap into the adapter.
     */
    public void onElapsed(long j) {
        addTotalSize(j);
        ArrayList<Integer> list = new ArrayList<>();
        list.add(4);
        list.add(5);
        list.add(3);
        refreshGroups(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * For each requested type, copies status and size from the groupMap entry with that key into
     * every adapter group of that type; e.g. [4, 5, 3] with a 9-entry map copies all three, while
     * a type not below the map size is skipped.
     */
    public final void refreshGroups(ArrayList<Integer> list) {
            if (list.size() > 0) {
                for (Integer i: list) {
                    Iterator iterator = adapter.getGroups().iterator();
                    while (iterator.hasNext()) {
                        JunkGroup grp = (JunkGroup) iterator.next();
                        if (grp.type == i && i < groupMap.size()) {
                            grp.status = groupMap.get(i).status;
                            grp.size = groupMap.get(i).size;
                        }
                    }
                }
            }
    }

    /**
     * Sets junkTotal to the size of all groups and the header to the selected part. A group with
     * state 0 counts in full; otherwise cache groups count checked children and other groups count
     * items with state 0. Example: a 500-byte group in state 0, plus a cache group with children
     * of 100 checked and 50 unchecked, selects 600.
     */
    public void recalculateTotals() {
        long total = 0;
        cleanableSize = 0;
        long selected = 0;
        Iterator iter = adapter.getGroups().iterator();
        while (iter.hasNext()) {
            JunkGroup grpe = (JunkGroup) iter.next();
            total += grpe.size;
            if (grpe.checkState == 0) {
                selected += grpe.size;
            }
            else {
                if (grpe.type == 1) {
                    ArrayList<JunkSubItem> list = grpe.items;
                    if (list != null && list.size() > 0) {
                        for (JunkSubItem item : grpe.items) {
                            for (JunkSubItem2 item2 : item.children) {
                                if (item2.checked) {
                                    selected += item2.size;
                                }
                            }
                        }
                    }
                }
                else {
                    ArrayList<JunkSubItem> list = grpe.items;
                    if (list != null && list.size() > 0) {
                        for (JunkSubItem item : grpe.items) {
                            if (item.checkState == 0) {
                                selected += item.size;
                            }
                        }
                    }
                }
            }
        }
        junkTotal = total;
        saveTotalSize = selected;
        cleanableSize = selected;
        SizeText sizeinf = CommonUtils.formatSize(getApplicationContext(), selected);
        memorySizeText.setText(sizeinf.value);
        headUnitText.setText(sizeinf.unit);
    }

    public boolean shouldRetry = true;

    public boolean isRunning = true;
    public boolean useAnim = true;

    public boolean resumeFlag = true;

    /**
     * Runs the cleaning end sequence: 8209 collapses the first group; 8210 collapses it, removes
     * every row and queues 8211 one second later; 8211 opens the result screen with the cleaned
     * and selected totals and finishes.
     */
    public Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 8209: {
                    adapter.collapse(0);
                    break;
                }
                case 8210: {
                    adapter.collapse(0);
                    JunkController junkc = adapter;
                    junkc.removeRange(0, junkc.getItemCount(), Payload.REM_SUB_ITEM);
                    uiHandler.sendEmptyMessageDelayed(8211,1000L);
                    break;
                }
                case 8211: {
                    Intent intent = new Intent(JunkScanSDKActivity.this, JunkResultActivity.class);
                    intent.putExtra("mTotalSize", totalCleaned);
                    intent.putStringArrayListExtra("cleanStrs",cleanStrings);
                    intent.putExtra("saveTotalSize",saveTotalSize);
                    startActivity(intent);
                    finish();
                    break;
                }
                default:break;
            }
            return false;
        }
    });

    public long cleanableSize;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        startScan();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        startScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Code 4 is the Back key, which finishes the activity here.
        if (keyCode == 4) {
            finish();
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2046 starts the scan from here.
        if (requestCode == 2046) {
            startScan();
        }
    }

    public static final int initialStep = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk);
        junkData = new JunkData();
        progressBar = (ProgressBar) findViewById(R.id.pb_main);
        scanNowText = (TextView) findViewById(R.id.tv_scan_now);
        cacheText = (TextView) findViewById(R.id.tv_cache);
        gearView = (GearBoostView) findViewById(R.id.gbv_main);
        topFrame = (FrameLayout) findViewById(R.id.fl_top);
        rocketImage = (ImageView)findViewById(R.id.iv_rocket);
        memorySizeText = (TextView) findViewById(R.id.head_memory_size);
        fakeLayout = (LinearLayout) findViewById(R.id.ll_fake);
        fakeLayout1 = (LinearLayout) findViewById(R.id.ll_fake_1);
        fakeLayout2 = (LinearLayout) findViewById(R.id.ll_fake_2);
        fakeLayout3 = (LinearLayout) findViewById(R.id.ll_fake_3);
        fakeLayout4 = (LinearLayout) findViewById(R.id.ll_fake_4);
        fakeLayout5 = (LinearLayout) findViewById(R.id.ll_fake_5);
        fakeLayout6 = (LinearLayout) findViewById(R.id.ll_fake_6);
        fakeLayout7 = (LinearLayout) findViewById(R.id.ll_fake_7);
        // Lists the seven numbered fake rows; fakeLayout itself is not in the list.
        fakeLayouts = new ArrayList<>();
        fakeLayouts.add(fakeLayout1);
        fakeLayouts.add(fakeLayout2);
        fakeLayouts.add(fakeLayout3);
        fakeLayouts.add(fakeLayout4);
        fakeLayouts.add(fakeLayout5);
        fakeLayouts.add(fakeLayout6);
        fakeLayouts.add(fakeLayout7);
        memoryOuter = (LinearLayout) findViewById(R.id.ll_memory_outer);
        headUnitText = (TextView) findViewById(R.id.boost_head_unit);
        importantText = (TextView) findViewById(R.id.tv_important);
        nextText = (TextView) findViewById(R.id.tv_next);
        junkRecycler = (RecyclerView) findViewById(R.id.rv_main);
        arrowImage = (ImageView) findViewById(R.id.iv_arrow);
        arrowImage2 = (ImageView) findViewById(R.id.iv_arrow2);
        cacheText.setText(CommonUtils.getRomName()+" "+MyApplication.instance.getString(R.string.cache_clean));
        nextText.setOnTouchListener(new JunkScanTouchListener(this));
        boolean shouldStart = true;
        // Opens the all-files access settings page for this package; onActivityResult later starts
        // the scan or finishes.
        if (Build.VERSION.SDK_INT >= 30) {
            if(!Environment.isExternalStorageManager()){
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION );
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s",getApplicationContext().getPackageName())));
                startActivityForResult(intent, storageRequestCode);
                shouldStart = false;
            }
        }
        else {
            shouldStart = CommonUtils.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!shouldStart) {
                CommonUtils.requestPermissions(this, getResources().getString(R.string.space_permission), storageRequestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        if (shouldStart) {
            startScan();
        }
        // Set on the view bound here, which startScan binds again to the same id.
        junkRecycler.setOnScrollListener(new ScrollListener(this));
    }

    /**
     * Field initializers run before onCreate, so requests made there already use 1000.
     */
    public int storageRequestCode = 1000;

    @Override
    public void onActivityResult(int i, int  i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i==storageRequestCode) {
            if (Build.VERSION.SDK_INT >= 30) {
                if (Environment.isExternalStorageManager()) {
                    startScan();
                }
                else {
                    finish();
                }
            }
            else if (CommonUtils.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startScan();
            }
            else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the handler keeps a queued 8211 from opening the result screen after
        // destruction.
        CommonUtils.clearHandler(uiHandler);
        if (adHolder!=null) {
            ((AdController)adHolder).stop();
        }
        // Releases the three RxJava streams so their main-thread callbacks stop touching views.
        CommonUtils.disposeQuietly(scanDisposable);
        CommonUtils.disposeQuietly(progressDisposable);
        CommonUtils.disposeQuietly(sizeDisposable);
        if (scanHolder!=null) {
            JunkCleanTask holder = scanHolder;
            if (holder.thread!=null) {
                holder.thread.interrupt();
            }
        }
        // Empties junkData's map and list after streams and threads are stopped.
        junkData.groupMap.clear();
        junkData.groups.clear();
        if (timer!=null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
