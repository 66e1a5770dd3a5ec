/*
 * Runs a big-file scan through a scanner that arrives by callback, then lists the files found so
 * they can be selected. initViews binds the views and calls startScan. If hasCachedScan is set,
 * startScan shows the static scannedItems, totalSize and similarSize directly. Otherwise it resets
 * them, requests a scanner, configures it, starts the scan on its own thread and polls every 100
 * ms through helper classes. showResults builds the adapter and keeps selectedCount,
 * selectedPositions and the lock button in step with checkbox changes. onDestroy stops polling,
 * cancels a running scan task and drops the scan listener.
 */
package com.lorlebex.antivirus.bigfile.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.bigfile.view.DynamicHeadRecyclerView;
import com.lorlebex.antivirus.bigfile.view.MagnifyingGlassView;
import com.lorlebex.antivirus.junk.view.CustomFontTextView;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop;
import io.reactivex.schedulers.Schedulers;
import unnamed.ScanRequest;
import unnamed.BigFilesScanCallback;
import unnamed.BigFilesScanTimer;
import unnamed.SpaceItemDecoration;
import unnamed.BigFilesStartPredicate;
import unnamed.BackClickListener;
import unnamed.BigFileScanTask;
import unnamed.BigFilesRightIconClickListener;
import unnamed.BigFilesLockTouchListener;
import unnamed.BigFilesScrollListener;
import unnamed.StatusBarHelper;
import unnamed.BigFileItem;
import unnamed.CommonUtils;
import unnamed.ScanCallback;
import unnamed.ProgressCallback;
import unnamed.BigFilesAdapter;
import unnamed.AdHolder;
import unnamed.AddedPackageMonitor;
import unnamed.AdController;
import unnamed.ScanTaskListener;
import unnamed.BaseActivity2;
import unnamed.BigFilesItemAnimator;
import unnamed.CompletionCallback;
import unnamed.Region2;
import unnamed.CleanUtils;

/**
 * 大文件界面：通过SDK扫描大文件，扫描结束后展示可勾选的大文件列表
 */
public class BigFilesSDKActivity extends BaseActivity2 {
    public TextView storageTextView;
    public FrameLayout headLayout;
    public FrameLayout rightIconLayout;
    public TextView numTextView;
    public TextView lockTextView;
    public TextView scanNowTextView;
    public FrameLayout previewLayout;
    public Animation animation;
    public LinearLayout emptyLayout;
    public boolean firstLoad = true;
    public CustomFontTextView freshTextView;
    public DynamicHeadRecyclerView recyclerView;
    public BigFilesAdapter adapter;
    public MagnifyingGlassView magnifyingGlassView;
    public int selectedCount;
    public ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
    public ObjectAnimator translationAnimator;
    public Disposable scanSubscription;
    public ObjectAnimator lockAnimator;
    public boolean scanning;
    public int scanProgress;
    public int fileCount;
    private ValueAnimator rotateAnimator;
    /**
     * Static, so the results outlive this activity and are reused when hasCachedScan is set.
     * startScan clears the list before a new scan.
     */
    public static ArrayList<BigFileItem> scannedItems = new ArrayList<BigFileItem>();

    /**
     * Switches the screen from scanning mode to the list and totals held in the static scan
     * fields.
     */
    public void showResults() {
        // 显示头部和数量
        headLayout.setVisibility(View.VISIBLE);
        numTextView.setVisibility(View.GONE);
        lockTextView.setVisibility(View.VISIBLE);

        rightIconLayout.setEnabled(true);
        freshTextView.setTextColor(getResources().getColor(R.color.white));
        previewLayout.setVisibility(View.GONE);

        // 没有大文件时显示空状态
        if (scannedItems.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // Returns at once if the animator started in initViews is still running.
        startRotateAnimation();

        adapter = new BigFilesAdapter(this);
        adapter.selectionListener = new CompletionCallback() {
            @Override
            public void onComplete(boolean checked, Object obj, int i) {
                BigFileItem bigFileItem = (BigFileItem)obj;
                if (checked) {
                    BigFilesSDKActivity BigFilesPickActivity = BigFilesSDKActivity.this;
                    BigFilesPickActivity.selectedCount = BigFilesPickActivity.selectedCount + 1;
                    if (BigFilesPickActivity.selectedCount >= 1) {
                        BigFilesSDKActivity.this.lockTextView.setEnabled(true);
                        BigFilesSDKActivity.this.lockTextView.setSelected(true);
                    }
                    BigFilesSDKActivity.this.selectedPositions.add(new Integer(i));
                    return;
                }
                BigFilesSDKActivity BigFilesPickActivity2 = BigFilesSDKActivity.this;
                BigFilesPickActivity2.selectedCount = BigFilesPickActivity2.selectedCount - 1;
                if (BigFilesSDKActivity.this.selectedCount == 0) {
                    BigFilesSDKActivity.this.lockTextView.setEnabled(false);
                    BigFilesSDKActivity.this.lockTextView.setSelected(false);
                }
                // Passing an Integer selects remove(Object), so the stored value i is deleted
                // rather than the element at index i.
                BigFilesSDKActivity.this.selectedPositions.remove(new Integer(i));
            }
        };
        recyclerView.setAdapter(adapter);

        // Whole megabytes of totalSize by integer division; for example, 157,286,400 bytes shows
        // "150".
        storageTextView.setText("" + totalSize / 1024 / 1024);
        // similarSize is printed as a plain number in front of the similar-files label.
        numTextView.setText(similarSize + " " + getResources().getString(R.string.space_similar_files_to));
        // Counts items that were already selected, so the lock button starts enabled when there
        // are any. They are not added to selectedPositions.
        for (int i = 0; i < scannedItems.size(); i++) {
            BigFileItem bigFileItem = scannedItems.get(i);
            if (bigFileItem.selected) {
                lockTextView.setEnabled(true);
                lockTextView.setSelected(true);
                selectedCount++;
            }
        }
    }

    public void startRotateAnimation() {
        if (rotateAnimator != null && rotateAnimator.isStarted()) {
            return;
        }

        // A 50 dp circle spanning 100 to 150 dp. Its length, about 157 dp, is the distance the
        // glass travels on each lap.
        RectF rectF = new RectF(CommonUtils.dpToPx(100f), CommonUtils.dpToPx(100f), CommonUtils.dpToPx(150f),
                CommonUtils.dpToPx(150f));
        Path circlePath = new Path();
        circlePath.addArc(rectF, 0, 360);

        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        final PathMeasure pathMeasure = new PathMeasure();
        pathMeasure.setPath(circlePath, true);

        // 定义动画，最终值为 PathMeasure 的总长度
        ValueAnimator circleAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // One lap every 2 s, decelerating toward its end and restarting from the arc's angle-0
        // point on each repeat.
        circleAnimator.setDuration(2000);
        // 设置无限循环
        circleAnimator.setRepeatCount(-1);
        circleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                magnifyingGlassView.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }

            ;
        });
        circleAnimator.setInterpolator(new DecelerateInterpolator());
        circleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float circleValue = (Float)animation.getAnimatedValue();
                // Stores the x, y point at that distance into the view's drawPosition array, which
                // the view reads in its next draw.
                pathMeasure.getPosTan(circleValue, magnifyingGlassView.drawPosition, null);
                // 界面只调用 onDraw 而不 onMeasure，所以只用 postInvalidate 而不需要重新 requestLayout
                magnifyingGlassView.postInvalidate();
            }
        });
        circleAnimator.start();
        rotateAnimator = circleAnimator;
        animators.add(circleAnimator);
    }

    @Override
    public void onDestroy() {
        MagnifyingGlassView view = magnifyingGlassView;
        // Stops the 100 ms polling before the scan task is touched.
        CommonUtils.disposeQuietly(scanSubscription);
        // scanner is set only in onResult, so if the activity closes before a scanner arrives,
        // this block is skipped.
        if (scanner != null) {
            AdController controller = (AdController) scanner;
            AsyncTask task = controller.scanTask;
            // 取消仍在运行的扫描任务
            if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
                BigFileScanTask scanTask = controller.scanTask;
                // Sets the task's own cancelled flag, then cancels the AsyncTask with interruption
                // allowed.
                scanTask.cancelled = true;
                scanTask.cancel(true);
            }
            // Clears the listener so the controller keeps no reference to this activity's
            // callbacks after it is gone.
            if (controller.scanListener != null) {
                controller.scanListener = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The slide-in runs on every resume, but only when storage write permission is granted.
        if (CommonUtils.hasPermissions(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(lockTextView, "translationY",
                    CommonUtils.dpToPx(130f), 0f);
            animator.setDuration(500).start();
            animators.add(animator);
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_bigfiles_pick);

        // 设置状态栏颜色
        try {
            StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.main_blue));
        } catch (Exception ex) {
            // ignore
        }

        // 顶部标题
        TextView tvTitle = (TextView) findViewById(R.id.tv_name);
        tvTitle.setText(getResources().getString(R.string.space_bigfiles));

        // 返回按钮
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new BackClickListener(this));

        previewLayout = (FrameLayout) findViewById(R.id.fl_pv);

        lockTextView = (TextView) findViewById(R.id.tv_lock);
        scanNowTextView = (TextView) findViewById(R.id.tv_scan_now);

        // 放大镜放大的地方
        magnifyingGlassView = (MagnifyingGlassView) findViewById(R.id.mv_magnifyingglass);

        freshTextView = (CustomFontTextView) findViewById(R.id.cv_fresh);
        freshTextView.setTextColor(getResources().getColor(R.color.main_220));
        rightIconLayout = (FrameLayout) findViewById(R.id.right_icon);

        // 空状态的布局
        emptyLayout = (LinearLayout) findViewById(R.id.no_bigFile);

        // 默认开始的时候没有刷新功能的
        rightIconLayout.setEnabled(false);
        rightIconLayout.setOnClickListener(new BigFilesRightIconClickListener(this));

        lockTextView.setOnTouchListener(new BigFilesLockTouchListener(this));
        storageTextView = (TextView) findViewById(R.id.tv_storage);
        numTextView = (TextView) findViewById(R.id.tv_num);

        recyclerView = (DynamicHeadRecyclerView) findViewById(R.id.rv_biefile_pick);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(manager);

        headLayout = (FrameLayout) findViewById(R.id.fl_head);
        recyclerView.setDynamicView(headLayout);

        BigFilesItemAnimator itemAnimator = new BigFilesItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.addItemDecoration(new SpaceItemDecoration());

        // These must follow the view lookups above, since a cached scan makes startScan call
        // showResults straight away.
        startRotateAnimation();

        startScan();

        recyclerView.setOnScrollListener(new BigFilesScrollListener(this));
    }

    public ScanCallback scanTaskListener;
    /**
     * Set when the scanner arrives in onResult and read by onDestroy to cancel its running task.
     */
    public AdHolder scanner;

    public void startScan() {
        // With a cached scan, the static results are shown directly and no scanner is requested.
        if (hasCachedScan) {
            showResults();
        } else {
            // Resets the shared totals and list so that a new scan does not add to an earlier one.
            totalSize = 0;
            similarSize = 0;
            scannedItems.clear();
            MyApplication application = MyApplication.instance;
            // Requests a scanner for Region2.INTL. The scan is set up only when onResult delivers
            // it, and progress reports are ignored.
            AddedPackageMonitor.register(this, Region2.INTL,
                    new ProgressCallback() {

                        @Override
                        public void onProgress(int i) {
                        }

                        @Override
                        public void onResult(AdHolder holder) {
                            // Stored first so that onDestroy can reach this scanner's task.
                            scanner = holder;
                            AdController controller = (AdController) holder;
                            // Files smaller than 10 × 1024 × 1024 = 10,485,760 bytes fall below
                            // minFileSize.
                            controller.minFileSize = 10 * 1024 * 1024;//10M
                            controller.maxRescanNumberOfFiles = 70000;

                            BigFilesScanCallback callback = new BigFilesScanCallback(BigFilesSDKActivity.this);
                            scanTaskListener = callback;
                            // The scan thread starts only when the scan root passes
                            // CleanUtils.isValid. The polling below starts either way.
                            if (CleanUtils.isValid(AdController.scanRoot)) {
                                ScanRequest request = new ScanRequest(AdController.scanRoot, controller.scanParams);
                                // The listener wraps both the controller and the callback, which
                                // links scan events to this activity.
                                request.listener = new ScanTaskListener(controller, callback);
                                // The request runs on a newly created thread rather than a pool.
                                new Thread(request).start();
                            }

                            // 定时检查扫描状态
                            Flowable<Long> observable = Flowable.interval(100L, TimeUnit.MILLISECONDS);
                            scanSubscription = new FlowableOnBackpressureDrop<>(observable).subscribeOn(Schedulers.io())
                                    .takeUntil(new BigFilesStartPredicate(BigFilesSDKActivity.this))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BigFilesScanTimer(BigFilesSDKActivity.this), Functions.ON_ERROR_MISSING,
                                            Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
                        }
                    });
        }
    }

    /**
     * Static flag. When it is true, startScan reuses the static results instead of scanning again.
     */
    public static boolean hasCachedScan;
    public static long similarSize;
    /**
     * Byte total for the scan. showResults shows it in whole megabytes.
     */
    public static long totalSize;
}
