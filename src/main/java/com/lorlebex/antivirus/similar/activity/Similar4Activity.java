/*
 * Shows the similar-files result screen, built from the shared SimilarState. If the scan is
 * already done (scanStatus 1), the list, summary and switch are shown at once. Otherwise a 200 ms
 * tick stream runs until LoadMapper ends it, and each tick goes to ResultConsumer on the main
 * thread. Each call of updateSummary or initAdapter rebuilds the summary or the list from
 * SimilarState. onDestroy clears Glide's memory cache and disposes the tick stream.
 */
package com.lorlebex.antivirus.similar.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorlebex.antivirus.base.view.MyLinearLayoutManager;
import com.lorlebex.antivirus.similar.view.DynamicHeadRecyclerView;
import com.lorlebex.antivirusfree.R;

import java.util.concurrent.TimeUnit;

import com.bumptech.glide.Glide;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop;
import io.reactivex.schedulers.Schedulers;
import unnamed.SpaceItemDecoration;
import unnamed.ResultConsumer;
import unnamed.LoadMapper;
import unnamed.StatusBarHelper;
import unnamed.SimilarNextTouch;
import unnamed.SwitchListener;
import unnamed.ScrollAnimationListener;
import unnamed.CommonUtils;
import unnamed.SimilarAdapter;
import unnamed.SimilarState;
import unnamed.BaseActivity2;

public class Similar4Activity extends BaseActivity2 {

    public DynamicHeadRecyclerView recyclerView;
    public TextView nextButton;
    public LinearLayout headLayout;
    public LinearLayout loadingLayout;
    public ObjectAnimator headAnimator;
    public Animation animation;
    public ObjectAnimator nextAnimator;
    public TextView storageText;
    public TextView numText;
    public SwitchCompat switchView;

    public int tempIndex;
    public int tempCount;

    public boolean scanFinished;

    public SimilarAdapter adapter;

    /**
     * Set only when the scan was unfinished at initViews and null otherwise, hence the null check
     * in onDestroy.
     */
    public Disposable subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // clear cache
        Glide.get(this).clearMemory();

        // Disposing stops further ticks from reaching ResultConsumer after this activity is
        // destroyed.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    public int pendingCount;

    public boolean initialized = true;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_similar_4);
        int st = getResources().getColor(R.color.main_blue);
        // A failure to tint the status bar is swallowed so view setup still goes on.
        try {
            StatusBarHelper.setStatusBarColor(this, st);
        } catch (Exception e) {
        }

        nextButton = findViewById(R.id.tv_next);
        nextButton.setOnTouchListener(new SimilarNextTouch(this));
        recyclerView = findViewById(R.id.rv_main);
        // Runs before the other views are found, and runs again below when the scan is done; the
        // decoration-count check in initAdapter keeps the spacing from being added twice.
        initAdapter();
        headLayout = findViewById(R.id.ll_head);
        loadingLayout = findViewById(R.id.ll_loading);

        storageText = findViewById(R.id.tv_storage);
        numText = findViewById(R.id.tv_num);

        switchView = findViewById(R.id.iv_switch);

        recyclerView.setDynamicView(headLayout);
        // The switch state is restored before its listener is attached, so restoring it does not
        // fire SwitchListener.
        switchView.setChecked(SimilarState.switchChecked);
        switchView.setOnCheckedChangeListener(new SwitchListener(this));

        // Scan already finished: show the results directly and skip polling.
        if (SimilarState.scanStatus == 1) {
            nextButton.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            initAdapter();
            updateSummary();
            switchView.setChecked(SimilarState.switchChecked);
        } else {
            // One tick every 200 ms; ticks the subscriber can't take yet are dropped rather than
            // buffered.
            Flowable<Long> countdown = Flowable.interval(200L, TimeUnit.MILLISECONDS);
            // LoadMapper decides when the stream completes. ResultConsumer runs on the main thread
            // so it can touch views, errors have no handler of their own, and RequestMax asks for
            // ticks without limit.
            subscription = new FlowableOnBackpressureDrop<>(countdown)
                    .subscribeOn(Schedulers.io())
                    .takeUntil(new LoadMapper(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultConsumer(this),
                            Functions.ON_ERROR_MISSING,
                            Functions.EMPTY_ACTION,
                            FlowableInternalHelper.RequestMax.INSTANCE);
        }
        // setOnScrollListener replaces any earlier scroll listener instead of adding another.
        recyclerView.setOnScrollListener(new ScrollAnimationListener(this));
    }

    public void updateSummary() {
        // update summary
        Long v = SimilarState.totalSize / 1024L / 1024L;
        storageText.setText("" + v);
        // The file-count line is rewritten only once the scan has finished; before that numText
        // keeps its old text.
        if (SimilarState.scanStatus == 1) {
            String content = SimilarState.fileCount + " " + getResources().getString(R.string.space_similar_files_to);
            String pattern = "" + SimilarState.fileCount;
            SpannableString result = CommonUtils.highlightText(content, pattern, 17, R.color.text_grey);
            numText.setText(result);
        }

        // Next is enabled and marked selected whenever the file count is nonzero.
        if (SimilarState.fileCount != 0L) {
            nextButton.setEnabled(true);
            nextButton.setSelected(true);
        } else {
            nextButton.setEnabled(false);
            nextButton.setSelected(false);
        }
    }

    public void initAdapter() {
        // Each call creates a new adapter, which replaces the one the list held.
        adapter = new SimilarAdapter(this);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration());
        }
        recyclerView.setAdapter(adapter);
    }
}
