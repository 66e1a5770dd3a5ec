/*
 * Shows images in a three-column grid under a collapsible head and counts ticked images. It uses
 * the same activity_gallery layout as GalleryActivity. CommonUtils.loadImages fills it through
 * GalleryScanCallback, and ImageGridAdapter shows selectedItems with a SelectCallback built on
 * this activity. SpanSizeLookup sets how many of the three columns each position takes. Glide
 * requests pause while the grid is dragged or settling and resume once it is idle, and the next
 * button slides in on every resume.
 */
package com.lorlebex.antivirus.storage.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.similar.view.DynamicHeadRecyclerView;
import com.bumptech.glide.Glide;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.litepal.LitePalApplication;

import unnamed.GridNextTouch;
import unnamed.GridSpacing;
import unnamed.SpanSizeLookup;
import unnamed.ImageGridAdapter;
import unnamed.SelectCallback;
import unnamed.GalleryScanCallback;
import unnamed.StatusBarHelper;
import unnamed.CommonUtils;
import unnamed.GalleryItem;
import unnamed.BaseActivity2;

public class GalleryRecyclerviewActivity extends BaseActivity2 {
    public DynamicHeadRecyclerView recyclerView;
    public ImageGridAdapter adapter;

    public TextView nextButton;
    public Animation animation;
    public TextView storageText;
    public TextView countText;

    public int selectedCount;
    /**
     * The items handed to ImageGridAdapter along with the SelectCallback.
     */
    public ArrayList<GalleryItem> selectedItems = new ArrayList<>();

    public long totalSize;
    public int count;

    public int tempCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(nextButton, "TranslationY",
                new float[]{CommonUtils.dpToPx(200.0F), 0f});
        objectAnimator.setDuration(600);
        objectAnimator.start();
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_gallery);
        // Only a hint to the runtime to collect; nothing is guaranteed to be freed.
        System.gc();

        int st = getResources().getColor(R.color.tab);
        try {
            StatusBarHelper.setStatusBarColor(this, st);
        } catch (Exception e) {
        }

        storageText = findViewById(R.id.tv_storage);
        countText = findViewById(R.id.tv_num);
        // selectedCount is still 0 here, so the label starts at zero files.
        countText.setText(selectedCount + " " +
                getResources().getString(R.string.space_similar_files_to));

        nextButton = findViewById(R.id.tv_next);
        nextButton.setOnTouchListener(new GridNextTouch(this));

        recyclerView = findViewById(R.id.rv_image_pick);
        // Three columns; the lookup, given this activity, sets each position's span, which must
        // stay between 1 and 3.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new SpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacing());

        adapter = new ImageGridAdapter(this, selectedItems, new SelectCallback(this));
        recyclerView.setAdapter(adapter);
        FrameLayout headLayout = findViewById(R.id.fl_head);
        // Drags on the grid resize this head before the grid scrolls.
        recyclerView.setDynamicView(headLayout);
        recyclerView.addOnScrollListener(new ScrollListener());

        // Loading starts last, once the grid, adapter and head are wired.
        CommonUtils.loadImages(this, new GalleryScanCallback(this));
    }

    /**
     * Pausing the application-context Glide manager during drag and fling holds back its loads
     * until the grid is idle; failures are only printed.
     */
    public class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    try {
                        Glide.with(LitePalApplication.getContext()).pauseRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    try {
                        Glide.with(LitePalApplication.getContext()).pauseRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    try {
                        Glide.with(LitePalApplication.getContext()).resumeRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;
    public HashMap<Integer, Integer> indexMap = new HashMap<>();
}
