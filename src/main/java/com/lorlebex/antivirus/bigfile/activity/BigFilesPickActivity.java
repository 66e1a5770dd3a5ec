/*
 * Shows the big-file screen, which waits on the shared BigFileScanner state and then lists its
 * results for selection. initViews binds the views, can start a new scan, starts the circling
 * magnifier animation and begins polling. pollScanState either shows the results at once or ticks
 * every 50 ms, refreshing the progress text while the state is 1 and calling showResults when it
 * becomes -1. showResults builds the adapter and keeps selectedCount and selectedPositions in step
 * with checkbox changes, which enable or disable the lock button. onDestroy disposes the poll
 * subscription.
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
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlebex.antivirus.base.view.MyLinearLayoutManager;
import com.lorlebex.antivirus.bigfile.view.DynamicHeadRecyclerView;
import com.lorlebex.antivirus.bigfile.view.MagnifyingGlassView;
import com.lorlebex.antivirus.junk.view.CustomFontTextView;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop;
import io.reactivex.schedulers.Schedulers;
import unnamed.BigFilesPickScrollListener;
import unnamed.SpaceItemDecoration;
import unnamed.StorageFileItem;
import unnamed.StatusBarHelper;
import unnamed.CommonUtils;
import unnamed.BigFileScanner;
import unnamed.BigFilesPickAdapter;
import unnamed.BaseActivity2;
import unnamed.BigFilesItemAnimator;
import unnamed.BigFilesPickClickListener;
import unnamed.CompletionCallback;
import unnamed.BigFilesPickClickListener2;
import unnamed.BigFilesPickTouchListener;

/**
 * 大文件界面：轮询扫描状态，扫描结束后展示可勾选的大文件列表
 */
public class BigFilesPickActivity extends BaseActivity2 {
    public TextView storageTextView;
    public LinearLayout headLayout;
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
    public BigFilesPickAdapter adapter;
    public MagnifyingGlassView magnifyingGlassView;
    /**
     * Number of checked items. The lock button is enabled when the count reaches 1 and disabled
     * when it drops back to 0.
     */
    public int selectedCount;
    /**
     * Adapter positions checked through the selection callback. Items that were already selected,
     * which showResults counts, are not added here.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
    public ObjectAnimator translationAnimator;
    public Disposable scanSubscription;
    public ObjectAnimator lockAnimator;
    public boolean scanning;
    public int scanProgress;
    public int fileCount;
    /**
     * Kept so startRotateAnimation can skip creating a second looping animator while one is
     * running.
     */
    private ValueAnimator rotateAnimator;

    // 扫描进行中时刷新已扫描大小和扫描提示
    public static void showScanResult(BigFilesPickActivity activity) {
        // Shows whole megabytes by integer division, so 52,428,800 bytes shows "50" and anything
        // under 1 MB shows "0".
        activity.storageTextView.setText("" + BigFileScanner.totalBytes / 1024 / 1024);
        activity.numTextView.setText(activity.getResources().getString(R.string.junk_clean_scan) + " " +
                BigFileScanner.currentPath);
        // The scan hint gets the same text as the count line.
        activity.scanNowTextView.setText(activity.getResources().getString(R.string.junk_clean_scan) + " " +
                BigFileScanner.currentPath);
    }

    //定时查询变量 处理扫描结果
    public final void pollScanState() {
        // If the scan has already finished, the timer is skipped and the results are shown at
        // once.
        if (BigFileScanner.scanState == -1) {
            showResults();
        } else {
            // Ticks every 50 ms. Ticks are dropped when the consumer falls behind, so slow UI
            // updates do not build up a queue.
            Flowable<Long> observable = Flowable.interval(50L, TimeUnit.MILLISECONDS);
            scanSubscription = new FlowableOnBackpressureDrop<>(observable).subscribeOn(Schedulers.io())
                    .takeUntil(new Predicate<Long>() {
                        @Override
                        public boolean test(Long o) {
                            return BigFileScanner.scanState == -1;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long o) {
                            // -1：扫描结束；1：扫描中
                            int curState = BigFileScanner.scanState;
                            if (curState == -1) {
                                showResults();
                            } else if (curState == 1) {
                                showScanResult(BigFilesPickActivity.this);
                            }
                        }
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                            FlowableInternalHelper.RequestMax.INSTANCE);
        }
    }


    /**
     * Switches the screen from scanning mode to the results held in BigFileScanner.bigFiles.
     */
    public void showResults() {
        // 显示头部和数量
        headLayout.setVisibility(View.VISIBLE);
        // The count line is hidden here even though its text is set further down.
        numTextView.setVisibility(View.GONE);
        lockTextView.setVisibility(View.VISIBLE);

        // Turns on the refresh icon that initViews disabled for the duration of the scan.
        rightIconLayout.setEnabled(true);
        freshTextView.setTextColor(getResources().getColor(R.color.white));
        previewLayout.setVisibility(View.GONE);

        // 没有大文件时显示空状态
        if (BigFileScanner.bigFiles.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // Returns at once if the animator started in initViews is still running.
        startRotateAnimation();

        adapter = new BigFilesPickAdapter(this);
        adapter.selectionListener = new CompletionCallback() {
            @Override
            public void onComplete(boolean checked, Object obj, int i) {
                StorageFileItem storageFileItem = (StorageFileItem)obj;
                if (checked) {
                    BigFilesPickActivity BigFilesPickActivity = BigFilesPickActivity.this;
                    BigFilesPickActivity.selectedCount = BigFilesPickActivity.selectedCount + 1;
                    if (BigFilesPickActivity.selectedCount >= 1) {
                        BigFilesPickActivity.this.lockTextView.setEnabled(true);
                        BigFilesPickActivity.this.lockTextView.setSelected(true);
                    }
                    BigFilesPickActivity.this.selectedPositions.add(new Integer(i));
                    return;
                }
                BigFilesPickActivity BigFilesPickActivity2 = BigFilesPickActivity.this;
                BigFilesPickActivity2.selectedCount = BigFilesPickActivity2.selectedCount - 1;
                if (BigFilesPickActivity.this.selectedCount == 0) {
                    BigFilesPickActivity.this.lockTextView.setEnabled(false);
                    BigFilesPickActivity.this.lockTextView.setSelected(false);
                }
                // Passing an Integer selects remove(Object), which deletes the stored value i; a
                // plain int would remove the element at index i instead.
                BigFilesPickActivity.this.selectedPositions.remove(new Integer(i));
            }
        };
        recyclerView.setAdapter(adapter);

        storageTextView.setText("" + BigFileScanner.totalBytes / 1024 / 1024);
        numTextView.setText(BigFileScanner.bigFileCount + " " +
                getResources().getString(R.string.space_similar_files_to));
        // Counts items already marked selected, so the lock button starts enabled when any exist.
        // These are added to selectedCount after the callback is installed, so later unchecks
        // count down from this total.
        for (int i = 0; i < BigFileScanner.bigFiles.size(); i++) {
            StorageFileItem storageFileItem = BigFileScanner.bigFiles.get(i);
            if (storageFileItem.selected) {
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
        // A 50 dp circle whose box spans 100 to 150 dp. Its path length, about π × 50 ≈ 157 dp,
        // becomes the animator's end value.
        RectF rectF = new RectF(CommonUtils.dpToPx(100f), CommonUtils.dpToPx(100f), CommonUtils.dpToPx(150f),
                CommonUtils.dpToPx(150f));
        Path circlePath = new Path();
        circlePath.addArc(rectF, 0, 360);

        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        final PathMeasure pathMeasure = new PathMeasure();
        // Passing true closes the contour, so the measured length covers the whole circle.
        pathMeasure.setPath(circlePath, true);

        // 定义动画，最终值为 PathMeasure 的总长度
        ValueAnimator circleAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // One lap every 2 s. With the decelerate interpolator the glass slows toward the end of
        // each lap, then jumps back to the arc's start at angle 0 on each repeat.
        circleAnimator.setDuration(2000);
        // 设置无限循环
        circleAnimator.setRepeatCount(-1);
        circleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The glass view becomes visible only when the animation actually begins.
                magnifyingGlassView.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            };
        });
        circleAnimator.setInterpolator(new DecelerateInterpolator());
        circleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float circleValue = (Float)animation.getAnimatedValue();
                // Writes the x, y point at that distance along the circle into the view's
                // drawPosition array, which the view reads when it draws.
                pathMeasure.getPosTan(circleValue, magnifyingGlassView.drawPosition, null);
                // 界面只调用 onDraw 而不 onMeasure，所以只用 postInvalidate 而不需要重新 requestLayout
                magnifyingGlassView.postInvalidate();
            }
        });
        circleAnimator.start();
        rotateAnimator = circleAnimator;
        // The animator is also tracked in the inherited animators list.
        animators.add(circleAnimator);
    }

    @Override public void onDestroy() {
        MagnifyingGlassView view = magnifyingGlassView;
        // Stops the polling timer so that no later tick reaches views after the activity is
        // destroyed.
        CommonUtils.disposeQuietly(scanSubscription);
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();

        // The slide-in runs on every resume, but only when storage write permission is granted.
        if (CommonUtils.hasPermissions(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Slides the lock button up from 130 dp below its position to its laid-out position
            // over 500 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(lockTextView, "translationY", CommonUtils.dpToPx(130f), 0f);
            animator.setDuration(500).start();
            animators.add(animator);
        }
    }

    @Override public void initViews() {
        // When the "formmain" extra is true, a new scan starts before the layout is set. Otherwise
        // the screen polls whatever state the scanner already has.
        if (getIntent().getBooleanExtra("formmain", false)) {
            BigFileScanner.startScan();
        }
        setContentView(R.layout.activity_bigfiles_pick);

        // 设置状态栏颜色
        try {
            StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.main_blue));
        } catch (Exception ex) {
            // ignore
        }

        // 顶部标题
        TextView tvTitle = (TextView)findViewById(R.id.tv_name);
        tvTitle.setText(getResources().getString(R.string.space_bigfiles));

        // 返回按钮
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new BigFilesPickClickListener(this));

        previewLayout = (FrameLayout)findViewById(R.id.fl_pv);

        lockTextView = (TextView)findViewById(R.id.tv_lock);
        scanNowTextView = (TextView)findViewById(R.id.tv_scan_now);

        // 放大镜放大的地方
        magnifyingGlassView = (MagnifyingGlassView)findViewById(R.id.mv_magnifyingglass);

        freshTextView = (CustomFontTextView)findViewById(R.id.cv_fresh);
        freshTextView.setTextColor(getResources().getColor(R.color.main_220));
        rightIconLayout = (FrameLayout)findViewById(R.id.right_icon);

        // 空状态的布局
        emptyLayout = (LinearLayout)findViewById(R.id.no_bigFile);

        // 默认开始的时候没有刷新功能的
        rightIconLayout.setEnabled(false);
        rightIconLayout.setOnClickListener(new BigFilesPickClickListener2(this));

        lockTextView.setOnTouchListener(new BigFilesPickTouchListener(this));
        storageTextView = (TextView)findViewById(R.id.tv_storage);
        numTextView = (TextView)findViewById(R.id.tv_num);

        recyclerView = (DynamicHeadRecyclerView)findViewById(R.id.rv_biefile_pick);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        headLayout = (LinearLayout)findViewById(R.id.ll_head);
        recyclerView.setDynamicView(headLayout);

        BigFilesItemAnimator itemAnimator = new BigFilesItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.addItemDecoration(new SpaceItemDecoration());

        // These calls must come after all the findViewById calls. The animator and the poll, which
        // may call showResults immediately, use the fields bound above.
        startRotateAnimation();

        pollScanState();

        recyclerView.setOnScrollListener(new BigFilesPickScrollListener(this));
    }
}
