/*
 * Lists audio files under a collapsible head and tracks a ticked count and a total size. Unlike
 * the gallery screens, views and the adapter are built in onCreate before super.onCreate.
 * initViews only starts loader 2, whose ImageLoaderCallback passes results to a LoadCallback tied
 * to this activity. MusicDeleteTouchListener handles the next button, and updateStorageText writes
 * totalSize and selectedCount into the head texts.
 */
package com.lorlebex.antivirus.storage.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;

import com.bumptech.glide.Glide;
import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.base.view.MyLinearLayoutManager;
import com.lorlebex.antivirus.similar.view.DynamicHeadRecyclerView;
import com.lorlebex.antivirus.storage.filter.entity.AudioFile;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;

import unnamed.SpaceItemDecoration;
import unnamed.ItemAnimator;
import unnamed.MusicDeleteTouchListener;
import unnamed.AudioPickAdapter;
import unnamed.MusicSelectionListener;
import unnamed.LoadCallback;
import unnamed.StatusBarHelper;
import unnamed.CommonUtils;
import unnamed.ImageLoaderCallback;
import unnamed.BaseActivity2;

public class MusicActivity extends BaseActivity2 {

    public DynamicHeadRecyclerView recyclerView;
    public AudioPickAdapter adapter;
    public TextView nextButton;
    public Animation animation;
    public TextView storageText;
    public TextView countText;
    public FrameLayout headLayout;

    public ArrayList<AudioFile> audioFiles = new ArrayList<>();
    public long totalSize;
    public int count;
    public int selectedCount;
    public ArrayList<Integer> selectedPositions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are found before super.onCreate, so they already exist when anything in the base
        // class's onCreate runs.
        setContentView(R.layout.activity_music);

        int st = getResources().getColor(R.color.tab);
        try {
            StatusBarHelper.setStatusBarColor(this, st);
        } catch (Exception e) {
        }


        storageText = findViewById(R.id.tv_storage);
        countText = findViewById(R.id.tv_num);

        nextButton = findViewById(R.id.tv_next);
        nextButton.setOnTouchListener(new MusicDeleteTouchListener(this));

        recyclerView = findViewById(R.id.rv_audio_pick);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AudioPickAdapter(this);
        recyclerView.setAdapter(adapter);

        ItemAnimator itemAnimator = new ItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        recyclerView.addItemDecoration(new SpaceItemDecoration());

        headLayout = findViewById(R.id.fl_head);
        recyclerView.setDynamicView(headLayout);

        // The adapter's listener field gets a MusicSelectionListener built on this activity.
        adapter.listener = new MusicSelectionListener(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 769 reloads the list.
        if (requestCode == 769 && resultCode == RESULT_OK) {

            // restartLoader drops the existing loader 2 and its data and starts a fresh load,
            // where initLoader would reuse it.
            LoadCallback callback = new LoadCallback(this);

            // restart loader with id = 2
            LoaderManager.getInstance(this).restartLoader(2, null,
                    new ImageLoaderCallback(this, callback, 2));
        }
    }

    @Override
    public void onDestroy()
    {
        // clear cache
        Glide.get(this).clearMemory();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Slides the next button up from 200 dp below into place over 600 ms on each resume.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(nextButton, "translationY",
                new float[]{CommonUtils.dpToPx(200.0F), 0f});
        objectAnimator.setDuration(600);
        objectAnimator.start();
    }

    @Override
    public void initViews() {
        // initLoader reuses loader 2 if it already exists, e.g. after a configuration change,
        // instead of loading again.
        LoadCallback callback = new LoadCallback(this);

        // init loader with id = 2
        LoaderManager.getInstance(this).initLoader(2, null,
                new ImageLoaderCallback(this, callback, 2));
    }

    /**
     * Static and given the activity, so any code holding a MusicActivity can refresh both head
     * texts from its current totalSize and selectedCount.
     */
    public static void updateStorageText(MusicActivity activity) {
        // formatShortFileSize turns the byte count into a short size with a unit, formatted with
        // the application context.
        String size = Formatter.formatShortFileSize(MyApplication.instance, activity.totalSize);
        SpannableString result = CommonUtils.highlightFirstWord(size,
                30, R.color.text_grey);
        activity.storageText.setText(result);
        activity.countText.setText(activity.selectedCount + " " + activity.getResources()
                .getString(R.string.space_similar_files_to));
    }
}
