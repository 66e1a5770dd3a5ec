/*
 * Builds the post-scan results screen from the static allResults and threats lists of
 * AntiVirusScanActivity, plus local counts of clipboard text items and browser searches.
 * loadScanData creates three header beans and puts one at index 0 of displayBeans. It attaches a
 * fresh VirusListAdapter, and one second later inserts one bean per threat at index 1. onCreate
 * also starts a header animation after 200 ms, requests an ad and posts a ScanDelayTask at 3 s.
 * onResume removes rows for packages uninstalled meanwhile, keeping displayBeans, virusBeans and
 * threats in step. onBackPressed and onDestroy save the remaining threat package names to
 * preferences, and onDestroy then clears the shared scan lists and pending handler tasks.
 */
package com.lorlebex.antivirus.antivirus.activity;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.antivirus.bean.AntivirusBean;
import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AdLoader;
import unnamed.AnimationEndListener2;
import unnamed.AnimationSetListener;
import unnamed.AntiVirusListClickListener;
import unnamed.AntiVirusListTouchListener;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.BottomUpdateListener;
import unnamed.ColorUpdateListener2;
import unnamed.CommonUtils;
import unnamed.ErrorLogger;
import unnamed.ListAlphaUpdateListener;
import unnamed.ListScrollListener;
import unnamed.MidUpdateListener;
import unnamed.NetworkUtils;
import unnamed.ProgressUpdateListener2;
import unnamed.RecyclerItemAnimator;
import unnamed.ScanDelayTask;
import unnamed.ScanResult2;
import unnamed.SpaceItemDecoration;
import unnamed.StatusBarHelper;
import unnamed.TopMarginUpdateListener;
import unnamed.VirusListAdapter;

public class AntiVirusListActivity extends BaseActivity
{
    public static final int DEFAULT_INDEX = 0;

    /**
     * Threat count taken when loadScanData last ran. It decides which header is shown, whether
     * threat rows are inserted and which status text appears.
     */
    public int virusCount;

    public PackageManager packageManager;
    /**
     * Rebuilt on every onResume. An empty list means the lookup failed, and then no rows are
     * pruned.
     */
    public ArrayList<String> installedPackageNames;

    public TextView statusText;
    public ImageView phoneImage;
    public TextView nextText;
    public RecyclerView recyclerView;

    /**
     * Backing list handed to VirusListAdapter. Index 0 holds the single header bean, and threat
     * beans are inserted from index 1.
     */
    public ArrayList<AntivirusBean> displayBeans;
    public VirusListAdapter virusListAdapter;

    /**
     * Holds only the threat beans, which also sit in displayBeans. onResume removes uninstalled
     * ones from both lists.
     */
    public  ArrayList<AntivirusBean> virusBeans;

    public FrameLayout ignoreLayout;

    public FrameLayout mainLayout;

    public AntivirusBean networkBean;
    public AntivirusBean clipboardBean;
    public AntivirusBean browserHistoryBean;

    /**
     * Counts beans dropped in onResume because their package was uninstalled. It accumulates
     * across resumes and is set to zero only in the constructor.
     */
    public int removedCount;

    /**
     * Number of clipboard items whose text is non-empty, as of the last loadScanData.
     */
    public int clipboardItemCount;
    /**
     * Rows counted in the browser searches provider. It stays 0 on API 22 and above, where the
     * query is skipped.
     */
    public int browserHistoryCount;

    public int unusedCountA, unusedCountB;
    public boolean unusedFlag;

    public ContentResolver contentResolver;
    public ClipboardManager clipboardManager;

    /**
     * When true, onResume only counts uninstalled packages and then empties the whole list,
     * instead of removing matching rows one by one.
     */
    public boolean skipRemoval;

    public boolean firstResume;


    public ObjectAnimator topAnimator;
    public ObjectAnimator bottomAnimator;
    public Animation slideAnimation;


    /**
     * All delayed work is posted here: the header animation, the threat insertion and
     * ScanDelayTask. onDestroy's removeCallbacksAndMessages(null) therefore cancels whichever of
     * them is still pending.
     */
    public Handler handler;

    public AdLoader adLoader;

    public AntiVirusListActivity()
    {
        handler = null;

        this.displayBeans = new ArrayList<AntivirusBean>();
        this.virusBeans = new ArrayList<>();

        removedCount = 0;

        this.firstResume = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_list);

        // Must exist before loadScanData runs below, because that method posts its delayed threat
        // insertion on this handler.
        handler = new Handler();

        int mainBlue = getResources().getColor(R.color.main_blue);
        try
        {
            StatusBarHelper.setStatusBarColor(AntiVirusListActivity.this, mainBlue);
        }
        catch (Exception e)
        {

        }

        phoneImage = (ImageView) findViewById(R.id.iv_phone);
        mainLayout = (FrameLayout) findViewById(R.id.fl_main);

        statusText = (TextView) findViewById(R.id.tv_status);
        nextText = (TextView) findViewById(R.id.tv_next);
        recyclerView = (RecyclerView) findViewById(R.id.rv_main);

        ignoreLayout = (FrameLayout) this.findViewById(R.id.fl_ignore);

        // Needs recyclerView and statusText from the lookups above, since it sets the adapter and
        // the status text.
        loadScanData();

        nextText.setOnTouchListener(new AntiVirusListTouchListener(AntiVirusListActivity.this));
        ignoreLayout.setOnClickListener(new AntiVirusListClickListener(AntiVirusListActivity.this));

        recyclerView.setOnScrollListener(new ListScrollListener(AntiVirusListActivity.this));

        // After 200 ms the header changes colour from antivirus_blue to antivirus_red over 200 ms.
        // The list fades from alpha 1 to 0 over 300 ms, and four margin animations run for 600 ms.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                ValueAnimator animHead = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.antivirus_blue), getResources().getColor(R.color.antivirus_red));
                animHead.setDuration(200);
                final ColorDrawable blueDrawable = new ColorDrawable(getResources().getColor(R.color.antivirus_blue));
                animHead.addUpdateListener(new ColorUpdateListener2(AntiVirusListActivity.this, blueDrawable));

                ValueAnimator alpha = ValueAnimator.ofFloat(1, 0);
                alpha.setDuration(300);
                alpha.addUpdateListener(new ListAlphaUpdateListener(AntiVirusListActivity.this));

                // The margins move as follows, each dp value converted to pixels and cast to int:
                // progress top margin from -40 to 10 dp, top block from 195 to 125 dp, middle from
                // 125 to 55 dp, and bottom from 400 to 170 dp.
                ValueAnimator progressTopMargin = ValueAnimator.ofInt((int) CommonUtils.dpToPx(-40), (int) CommonUtils.dpToPx(10));
                progressTopMargin.setDuration(600);
                progressTopMargin.addUpdateListener(new ProgressUpdateListener2(AntiVirusListActivity.this));

                ValueAnimator topMarginAnim = ValueAnimator.ofInt((int) CommonUtils.dpToPx(195), (int) CommonUtils.dpToPx(125));
                topMarginAnim.setDuration(600);
                topMarginAnim.addUpdateListener(new TopMarginUpdateListener(AntiVirusListActivity.this));

                ValueAnimator midMarginAnim = ValueAnimator.ofInt((int) CommonUtils.dpToPx(125), (int) CommonUtils.dpToPx(55));
                midMarginAnim.setDuration(600);
                midMarginAnim.addUpdateListener(new MidUpdateListener(AntiVirusListActivity.this));

                ValueAnimator bottomMarginAnim = ValueAnimator.ofInt((int) CommonUtils.dpToPx(400), (int) CommonUtils.dpToPx(170));
                bottomMarginAnim.setDuration(600);
                bottomMarginAnim.addUpdateListener(new BottomUpdateListener(AntiVirusListActivity.this));
                // Attached to the bottom margin animation alone, so it fires when that 600 ms
                // animation ends, separately from the set listener below.
                bottomMarginAnim.addListener(new AnimationEndListener2(AntiVirusListActivity.this));

                AnimatorSet set = new AnimatorSet();

                // playSequentially with one animator only registers alpha. playTogether then
                // starts all six at once, so the set runs as long as the longest, 600 ms.
                set.playSequentially(alpha);
                set.playTogether(alpha, animHead, topMarginAnim, progressTopMargin, bottomMarginAnim, midMarginAnim);
                set.addListener(new AnimationSetListener(AntiVirusListActivity.this));
                set.start();

                // The running set is kept in the animators collection inherited from BaseActivity.
                animators.add(set);
            }
        }, 200);

        pageType = 1;

        adLoader = new AdLoader(AntiVirusListActivity.this);
        adLoader.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Runs 3 s after creation, after the 1 s threat insertion that loadScanData posted.
        handler.postDelayed(new ScanDelayTask(AntiVirusListActivity.this), 3000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code triggers a rebuild. loadScanData recreates the header beans and
        // the adapter from the current threat list.
        if(requestCode == 8388)
        {
            loadScanData();
        }
    }

    @Override
    public void onBackPressed() {
        // Joins the remaining threat package names with ";" and puts no separator after the last
        // one: threats for packages a, b and c store "a;b;c", and no threats store an empty
        // string.
        if(AntiVirusScanActivity.threats.size() != 0)
        {
            StringBuilder stringBuilder = new StringBuilder("");
            for(int i = 0; i < AntiVirusScanActivity.threats.size(); i++)
            {
                stringBuilder.append(AntiVirusScanActivity.threats.get(i).packageName);
                if(i != AntiVirusScanActivity.threats.size() - 1)
                {
                    stringBuilder.append(";");
                }
            }
            String data = stringBuilder.toString();
            // commit writes synchronously, so the value is saved before back handling goes on.
            AppPreferences.getInstance().editor.putString("antivirus_has_problem", data).commit();
        }
        else
        {
            AppPreferences.getInstance().editor.putString("antivirus_has_problem", "").commit();
        }

        // Hands the back press on to the dispatcher for its default handling once the value is
        // saved.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        // Repeats the save from onBackPressed, so the value is also written when the activity ends
        // without a back press.
        if(AntiVirusScanActivity.threats.size() != 0)
        {
            StringBuilder stringBuilder = new StringBuilder("");
            for(int i = 0; i < AntiVirusScanActivity.threats.size(); i++)
            {
                stringBuilder.append(AntiVirusScanActivity.threats.get(i).packageName);
                if(i != AntiVirusScanActivity.threats.size() - 1)
                {
                    stringBuilder.append(";");
                }
            }
            String data = stringBuilder.toString();
            AppPreferences.getInstance().editor.putString("antivirus_has_problem", data).commit();
        }
        else
        {
            AppPreferences.getInstance().editor.putString("antivirus_has_problem", "").commit();
        }


        // These static lists are shared with AntiVirusScanActivity. They are cleared only after
        // the save above, since clearing first would store an empty string.
        AntiVirusScanActivity.allResults.clear();                                     // clear any scan result
        AntiVirusScanActivity.threats.clear();
        // Cancels pending tasks so the delayed animation, threat insertion or ScanDelayTask cannot
        // run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        try
        {
            // packageManager is assigned in loadScanData, which runs in onCreate before the first
            // onResume.
            installedPackageNames = new ArrayList<>();
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
            for(PackageInfo info : installedPackages)
            {
                installedPackageNames.add(info.packageName);
            }
        }
        catch (Exception e)
        {
            ErrorLogger.logError(e);
        }

        // A failed lookup leaves the list empty. Skipping in that case keeps every row from being
        // treated as uninstalled.
        if(installedPackageNames.size() != 0)
        {
            if (!skipRemoval) {
                for (int i = 0; i < displayBeans.size(); i++) {
                    AntivirusBean antivirusBean = displayBeans.get(i);

                    // Beans with an empty package name, such as the header beans built without
                    // setPackageName, are never removed here.
                    if (!TextUtils.isEmpty(antivirusBean.getPackageName()) && !installedPackageNames.contains(antivirusBean.getPackageName())) {
                        removedCount++;
                        virusBeans.remove(antivirusBean);
                        displayBeans.remove(antivirusBean);
                        // the next bean moved into this index
                        i--;

                        // Also drops every matching entry from the shared threats list, so the
                        // names saved on back or destroy cover only installed packages.
                        for(Iterator<ScanResult2> iterator = AntiVirusScanActivity.threats.iterator(); iterator.hasNext();)
                        {
                            ScanResult2 scanResult = iterator.next();
                            if(scanResult.packageName.equals(antivirusBean.getPackageName()))
                            {
                                iterator.remove();
                            }
                        }
                    }
                }

                // When exactly three beans remain, each gets hasTop and hasVirus set to false; any
                // other count leaves those flags unchanged.
                if (displayBeans.size() == 3) {
                    for (AntivirusBean antivirusBean : displayBeans) {
                        antivirusBean.setHasTop(false);
                        antivirusBean.setHasVirus(false);
                    }
                }

                // Rows may have left at any index, so the whole list is redrawn.
                virusListAdapter.notifyDataSetChanged();
            } else {
                // In this branch uninstalled packages are only counted. displayBeans is then
                // emptied, while virusBeans and threats stay untouched.
                int origin = 0;
                for (int i = 0; i < displayBeans.size(); i++) {
                    AntivirusBean antivirusBean = displayBeans.get(i);

                    if (!TextUtils.isEmpty(antivirusBean.getPackageName()) && !installedPackageNames.contains(antivirusBean.getPackageName())) {
                        removedCount++;
                    }
                }

                origin = displayBeans.size();
                displayBeans.clear();
                // The size is read before clearing, so a list of 4 rows reports
                // notifyItemRangeRemoved(0, 4).
                virusListAdapter.notifyItemRangeRemoved(0, origin);
            }
        }
    }

    /**
     * Rebuilds the header, adapter, delayed threat rows and status text from the shared scan
     * lists. It is called from onCreate and again after request code 8388.
     */
    public final void loadScanData()
    {
        packageManager = getApplicationContext().getPackageManager();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        contentResolver = getContentResolver();

        // Fixed at this moment. The delayed insertion below checks this value but reads threats
        // again when it runs.
        virusCount = AntiVirusScanActivity.threats.size();                                      // virus count

        // get clipboard data
        ClipData clip = clipboardManager.getPrimaryClip();
        int itemCount = 0;
        // A null clip counts as 0. Otherwise only items with non-empty text are counted, so 3
        // items of which one has no text give 2.
        if(clip != null)
        {
            itemCount = clip.getItemCount();
            int availableItemCount = 0;
            for(int i = 0; i < itemCount; i++)
            {
                if(!TextUtils.isEmpty(clip.getItemAt(i).getText()))
                {
                    availableItemCount++;
                }
            }
            clipboardItemCount = availableItemCount;
        }
        else
        {
            clipboardItemCount = itemCount;
        }
        // get browser history
        int count = 0;
        try
        {
            // The browser searches provider is queried only below API 22. Any exception is
            // ignored, and count keeps whatever it reached.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1)
            {
                Uri uri = Uri.parse("content://browser/searches");
                Cursor cursor = contentResolver.query(uri, new String[] {"_id", "search", "date" }, null, null, null);
                if (cursor != null) {
                    // On an empty cursor moveToFirst leaves it after the last row, so the loop
                    // adds nothing.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast())
                    {
                        count++;
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            }
        }
        catch (Exception e)
        {

        }
        // Written on every call, so a later call on API 22 and above resets it to 0.
        browserHistoryCount = count;

        // add all data in order
        displayBeans.clear();
        // Both lists are emptied so a repeated call, such as after request code 8388, does not
        // duplicate rows.
        virusBeans.clear();

        // The "noNet" extra selects a cloud-scan-failed header with hasVirus false. Otherwise the
        // same bean reports the threat count and the total number of scanned results.
        boolean noNet = this.getIntent().getBooleanExtra("noNet", false);
        if(noNet)
        {
            this.networkBean = new AntivirusBean();
            this.networkBean.setDown(this.getResources().getString(R.string.antivirus_check_your_network));
            this.networkBean.setUp(this.getResources().getString(R.string.antivirus_cloudscan_failed));
            this.networkBean.setImage(R.drawable.antivirus_bug);
            this.networkBean.setType(2);
            this.networkBean.setBackgroudn(R.drawable.bg_antivirus_orange);
            this.networkBean.setHasVirus(false);
        }
        else
        {
            this.networkBean = new AntivirusBean();
            // With 120 results and 2 threats, the hint is formatted with 120 and the title reads
            // "2 " followed by the virus label.
            this.networkBean.setDown(this.getResources().getString(R.string.virus_virus_hint, AntiVirusScanActivity.allResults.size()));
            this.networkBean.setUp(AntiVirusScanActivity.threats.size() + " "+ this.getResources().getString(R.string.virus_virus));
            this.networkBean.setImage(R.drawable.antivirus_bug);
            this.networkBean.setType(2);
            this.networkBean.setBackgroudn(R.drawable.bg_antivirus_orange);

            if(AntiVirusScanActivity.threats.size() == 0)                              // virus header
            {
                this.networkBean.setHasVirus(false);
            }
            else
            {
                this.networkBean.setHasVirus(true);
            }
        }
        this.clipboardBean = new AntivirusBean();
        this.clipboardBean.setDown(this.getResources().getString(R.string.virus_clipboard_more));
        // The title string is used unchanged when there are clipboard text items; otherwise every
        // "1" in it is replaced with "0".
        if(clipboardItemCount != 0)
        {
            this.clipboardBean.setUp(this.getResources().getString(R.string.virus_clipboard_tittle));
        }
        else
        {
            this.clipboardBean.setUp(this.getResources().getString(R.string.virus_clipboard_tittle).replace("1", "0"));
        }
        this.clipboardBean.setImage(R.drawable.antivirus_clipboard);
        this.clipboardBean.setType(2);
        this.clipboardBean.setBackgroudn(R.drawable.bg_antivirus_violet);

        this.browserHistoryBean = new AntivirusBean();
        this.browserHistoryBean.setDown(this.getResources().getString(R.string.virus_history_long));
        this.browserHistoryBean.setUp(browserHistoryCount + " " + this.getResources().getString(R.string.virus_scanning_browser_histories));
        this.browserHistoryBean.setImage(R.drawable.antivirus_magnifyglass);
        this.browserHistoryBean.setType(2);
        this.browserHistoryBean.setBackgroudn(R.drawable.bg_antivirus_green);


        // 智能显示header
        if(virusCount != 0)
        {
            // Exactly one header goes in, chosen in order: threats, clipboard text, browser
            // searches, else the no-data case. With 0 threats, 0 clipboard items and 5 searches,
            // browserHistoryBean is chosen; every other outcome adds networkBean.
            displayBeans.add(this.networkBean);
            this.clipboardBean.setHasTop(true);
        }
        else if(clipboardItemCount != 0)
        {
            displayBeans.add(this.networkBean);
        }
        else if(browserHistoryCount != 0)
        {
            displayBeans.add(this.browserHistoryBean);
        }
        else
        {
            boolean noNet1 = this.getIntent().getBooleanExtra("noNet", false);
            if(noNet1)
            {
                displayBeans.add(this.networkBean);
            }
            else
            {
                displayBeans.add(this.networkBean);
                this.clipboardBean.setHasTop(true);
            }
        }

        // A new adapter is built on each call around the same displayBeans list, replacing the
        // field that onResume notifies.
        virusListAdapter = new VirusListAdapter(AntiVirusListActivity.this, displayBeans);
        virusListAdapter.itemListener = new AntiVirusListActivity$ItemListener(AntiVirusListActivity.this);
        virusListAdapter.itemCallback = new VirusListAdapter.VirusItemCallback()
        {
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new RecyclerItemAnimator());
        // The decoration is added only when none exists, so repeated calls do not stack extra
        // spacing.
        if(recyclerView.getItemDecorationCount() == 0)
        {
            recyclerView.addItemDecoration(new SpaceItemDecoration(60));
        }
        recyclerView.setAdapter(virusListAdapter);

        // After 1 s each threat becomes a type-1 bean inserted at index 1, so later threats land
        // above earlier ones. Threats [A, B] give rows header, B, A, and A, the first threat, is
        // marked last.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Gated on the count taken earlier, but the loop and the insert notice use
                // threats.size() as it stands when this runs.
                if(virusCount != 0)
                {
                    for(int i = 0; i < AntiVirusScanActivity.threats.size(); i++)
                    {
                        ScanResult2 realScanResult = AntiVirusScanActivity.threats.get(i);

                        AntivirusBean bean = new AntivirusBean();

                        bean.setType(1);
                        bean.setStatusDetail(NetworkUtils.getStatusDetail(realScanResult.score));

                        int appResultShowMsgID = 0;
                        // show default tip
                        if(realScanResult.score == 7)
                        {
                            appResultShowMsgID = R.string.antivirus_app_grayware;
                        }
                        else
                        {
                            appResultShowMsgID = R.string.antivirus_app_grayware;
                        }
                        String currState = MyApplication.instance.getResources().getString(appResultShowMsgID);
                        bean.setStatusShort(currState);

                        bean.setPackageName(realScanResult.packageName);
                        bean.setAppName(NetworkUtils.getAppName(realScanResult.packageName));
                        bean.setVirusName(realScanResult.virusName);
                        bean.setSize(realScanResult.size);
                        bean.setScore(realScanResult.score);
                        // Every threat row starts out selected.
                        bean.setSelected(true);

                        if(i == 0)
                        {
                            bean.setVirusLast(true);
                        }

                        displayBeans.add(1, bean);
                        virusBeans.add(bean);
                    }
                    // The reported range starts at index 1 and spans one row per threat, matching
                    // the inserts above.
                    virusListAdapter.notifyItemRangeInserted(1, AntiVirusScanActivity.threats.size());
                }

            }
        }, 1000);

        // status text
        int totalNum = clipboardItemCount + browserHistoryCount;
        // totalNum adds clipboard text items to browser searches. With 2 threats and 3 such items,
        // the string gets "2" and "3" highlighted. When both totals are zero, none of the three
        // cases applies and statusText keeps its current text.
        if(totalNum > 0 && virusCount > 0)
        {
            SpannableString spannableString = CommonUtils.highlightTexts(this.getResources().getString(R.string.antivirus_found_one_long, virusCount + "", totalNum + ""),
                    virusCount + "", totalNum + "", Gravity.CENTER, R.color.text_grey);

            statusText.setText(spannableString);
        }
        // Privacy risks only: the single total is highlighted in the privacy message.
        if(totalNum > 0 && virusCount == 0)
        {
            SpannableString spannableString = CommonUtils.highlightText(this.getResources().getString(R.string.antivirus_found_one_privacy_risks, totalNum + ""),
                    totalNum + "", Gravity.CENTER, R.color.text_grey);

            statusText.setText(spannableString);
        }
        // Threats only: the threat count is highlighted in the issue message.
        if(totalNum == 0 && virusCount > 0)
        {
            SpannableString spannableString = CommonUtils.highlightText(this.getResources().getString(R.string.antivirus_found_one_issue, virusCount + ""),
                    virusCount + "", Gravity.CENTER, R.color.text_grey);

            statusText.setText(spannableString);
        }
    }
}
