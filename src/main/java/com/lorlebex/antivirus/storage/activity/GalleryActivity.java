/*
 * Lists image groups in a DynamicHeadRecyclerView whose head collapses under drags, and keeps a
 * running count of ticked images. CommonUtils.loadImages fills the groups through
 * GalleryLoadCallback, which is handed this activity. ImageAdapter shows selectedImages, and
 * updateSelectedCount refreshes the count text and turns the next button on or off. openImage
 * opens one picture full screen. Glide requests pause while the list is dragged or settling and
 * resume once it is idle.
 */
package com.lorlebex.antivirus.storage.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.similar.view.DynamicHeadRecyclerView;
import com.lorlebex.antivirus.storage.filter.entity.ImageFile;
import com.bumptech.glide.Glide;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePalApplication;

import unnamed.ImageAdapter;
import unnamed.SpaceItemDecoration;
import unnamed.StatusBarHelper;
import unnamed.CommonUtils;
import unnamed.TimestampedKey2;
import unnamed.BaseActivity2;
import unnamed.GalleryTouchListener2;
import unnamed.GalleryLoadCallback;

public class GalleryActivity extends BaseActivity2 {
    public DynamicHeadRecyclerView recyclerView;
    public ImageAdapter adapter;
    public TextView nextButton;
    public Animation animation;
    public TextView storageText;
    public TextView countText;

    /**
     * Holds every image group the list shows; openImage walks all the files in it and uses each
     * file's checked flag to find the ticked ones.
     */
    public List<TimestampedKey2<ImageFile>> selectedImages
            = new ArrayList<>();
    public long totalSize;
    public int count;
    /**
     * The ticked-image count shown in countText; it starts at 0.
     */
    public int selectedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // clear cache
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the next button slides up from 200 dp below into its place over 600 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(nextButton, "TranslationY",
                new float[]{CommonUtils.dpToPx(200.0F), 0f});
        objectAnimator.setDuration(600);
        objectAnimator.start();
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_gallery);
        // Only a hint that the runtime may collect; nothing is guaranteed to be freed before the
        // images load.
        System.gc();

        int st = getResources().getColor(R.color.tab);
        try {
            StatusBarHelper.setStatusBarColor(this, st);
        } catch (Exception e) {
        }

        storageText = findViewById(R.id.tv_storage);
        countText = findViewById(R.id.tv_num);
        // Shows 0 until updateSelectedCount changes the count.
        countText.setText(
                selectedCount + " " + getResources().getString(R.string.space_similar_files_to));

        nextButton = findViewById(R.id.tv_next);
        nextButton.setOnTouchListener(new GalleryTouchListener2(this));

        recyclerView = findViewById(R.id.rv_image_pick);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration());

        adapter = new ImageAdapter(this, selectedImages);
        recyclerView.setAdapter(adapter);
        FrameLayout headLayout = findViewById(R.id.fl_head);
        // Drags on the list resize this head before the list itself scrolls.
        recyclerView.setDynamicView(headLayout);

        recyclerView.addOnScrollListener(new ScrollListener());

        // Image loading starts only after the views and the adapter are in place.
        CommonUtils.loadImages(this, new GalleryLoadCallback(this));
    }

    public void updateSelectedCount(int delta) {
        int count = selectedCount;
        // Example: 2 with delta -1 gives 1 and leaves the button alone; 0 with +3 enables it; 3
        // with -3 disables it.
        selectedCount = count + delta;

        countText.setText(selectedCount + " " + getResources().getString(R.string.space_similar_files_to));

        // The button is toggled only when the count moves between 0 and a positive value,
        // whatever the size of the step.
        if (count > 0 && selectedCount == 0) {
            nextButton.setEnabled(false);
        }
        if (count == 0 && selectedCount > 0) {
            nextButton.setEnabled(true);
        }
    }

    /**
     * Shows the picture full screen in GalleryOneActivity, which pages through every picture in
     * this list's order and is handed the ticked ones.
     */
    public void openImage(ImageFile image) {
        ArrayList<ImageFile> all = new ArrayList<>();
        ArrayList<ImageFile> ticked = new ArrayList<>();
        // Flattens the groups in order, so an index in all counts across groups; e.g. with groups
        // of 3 and 2, the second group's first file is at 3.
        for (TimestampedKey2<ImageFile> group : selectedImages) {
            for (ImageFile file : group.items) {
                all.add(file);
                if (file.checked) {
                    ticked.add(file);
                }
            }
        }
        Intent intent = new Intent(this, GalleryOneActivity.class);
        // indexOf compares with equals and gives -1 when the image is in no group.
        intent.putExtra("ImageBrowserInitIndex", all.indexOf(image));
        intent.putParcelableArrayListExtra("ImageBrowserSelectedList", ticked);
        startActivity(intent);
    }

    /**
     * Pauses the Glide request manager for the application context while the list is dragged or
     * flung and resumes it when idle, so its loads wait until scrolling stops; failures are only
     * printed.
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
}
