/*
 * Shows a vertical list of videos, a summary of the selected size and similar-file count, and a
 * button that slides into view each time the screen resumes. onCreate binds the views and attaches
 * the adapter, item animator, header view and selection listener. initViews starts loader 1,
 * handing a VideoLoader to an ImageLoaderCallback. The static updateSummary renders selectedSize
 * and similarCount into the two summary texts.
 */
package com.lorlebex.antivirus.storage.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.bigfile.view.DynamicHeadRecyclerView;
import com.lorlebex.antivirus.storage.filter.entity.VideoFile;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.CommonUtils;
import unnamed.ImageLoaderCallback;
import unnamed.StatusBarHelper;
import unnamed.VideoAdapter;
import unnamed.VideoDeleteTouchListener;
import unnamed.VideoItemAnimator;
import unnamed.VideoLoader;
import unnamed.VideoSelectionListener;

public class VideoActivity extends BaseActivity2 {

    public int selectedCount;
    /**
     * Selected size in bytes; updateSummary formats it for storageText.
     */
    public long selectedSize;
    public TextView storageText;
    public TextView countText;
    public TextView nextButton;
    public int similarCount;//相似文件个数
    public DynamicHeadRecyclerView videoList;
    public VideoAdapter videoAdapter;
    public ArrayList<VideoFile> videos = new ArrayList<>();
    public List<VideoFile> selected = new ArrayList<>();

    public Animation slideAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video);

        int statusColor = this.getResources().getColor(R.color.tab);
        // A failure to tint the status bar is ignored.
        try {
            StatusBarHelper.setStatusBarColor(this, statusColor);
        } catch (Exception e){
        }

        storageText = (TextView) findViewById(R.id.tv_storage);
        countText = (TextView) findViewById(R.id.tv_num);
        nextButton = (TextView) findViewById(R.id.tv_next);
        nextButton.setOnTouchListener(new VideoDeleteTouchListener(this));
        videoList = (DynamicHeadRecyclerView) this.findViewById(R.id.rv_video_pick);
        videoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        videoAdapter = new VideoAdapter(this);
        videoList.setAdapter(videoAdapter);

        VideoItemAnimator itemAnimator = new VideoItemAnimator();
        videoList.setItemAnimator(itemAnimator);

        FrameLayout headLayout = (FrameLayout) findViewById(R.id.fl_head);
        // The header layout is handed to the list, which receives it through setDynamicView.
        videoList.setDynamicView(headLayout);

        videoAdapter.selectionListener = new VideoSelectionListener(this);

        // Called last, so the layout, adapter and selection listener already exist when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    /**
     * Static, so the activity is passed in explicitly. It only reads selectedSize and
     * similarCount, so callers must update those fields before calling it.
     */
    public static void updateSummary(VideoActivity videoActivity) {
        SpannableString formatterSize = CommonUtils.highlightFirstWord(Formatter.formatShortFileSize(MyApplication.instance, videoActivity.selectedSize), 30, R.color.text_grey);
        videoActivity.storageText.setText(formatterSize);
        videoActivity.countText.setText(videoActivity.similarCount + " " + videoActivity.getResources().getString(R.string.space_similar_files_to));
    }

    @Override
    public void initViews() {
        VideoLoader loader = new VideoLoader(this);
        // Loader id 1: LoaderManager.initLoader reuses a loader of that id if one already exists,
        // for example after a configuration change, instead of starting a new one.
        LoaderManager.getInstance(this).initLoader(1, null, new ImageLoaderCallback(this, loader, 1));
    }

    @Override
    public void onDestroy() {
        // Clears Glide's in-memory cache when the screen is destroyed.
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. The button starts 200 dp below its resting place and slides up to
        // 0 over 600 ms.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(this.nextButton, "TranslationY", new float[]{CommonUtils.dpToPx(200), 0.0f});
        animator.setDuration(600L);
        animator.start();
    }
}
