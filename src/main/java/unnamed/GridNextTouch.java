package unnamed;

import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorlebex.antivirus.storage.activity.GalleryRecyclerviewActivity;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Delete button of the grid gallery: shrinks on press and grows on release; when that animation
 * ends it asks, then deletes the ticked pictures, drops the days left empty and refreshes totals.
 */
public class GridNextTouch implements View.OnTouchListener {
    public final GalleryRecyclerviewActivity activity;

    public GridNextTouch(GalleryRecyclerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.animation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_down);
            activity.nextButton.startAnimation(activity.animation);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.animation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_up);
            activity.animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (CommonUtils.isRepeatedClick(activity.nextButton.getId())) {
                        return;
                    }
                    ConfirmDialog dialog = new ConfirmDialog(activity, activity.getString(R.string.space_photos));
                    dialog.listener = new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteSelected();
                        }
                    };
                    dialog.show();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            activity.nextButton.startAnimation(activity.animation);
        }
        return true;
    }

    public void deleteSelected() {
        ArrayList<GalleryItem> items = activity.selectedItems;
        Iterator<GalleryItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            GalleryItem item = iterator.next();
            if (item.viewType == ImageGridAdapter.TYPE_IMAGE && item.selected) {
                CommonUtils.deleteImage(item.imageFile.path);
                activity.totalSize -= item.imageFile.size;
                activity.count--;
                iterator.remove();
            }
        }
        // A header directly followed by its footer has no pictures left: both go.
        for (int i = items.size() - 2; i >= 0; i--) {
            if (items.get(i).viewType == ImageGridAdapter.TYPE_HEADER
                    && items.get(i + 1).viewType == ImageGridAdapter.TYPE_FOOTER) {
                items.remove(i + 1);
                items.remove(i);
            }
        }
        activity.selectedCount = 0;
        activity.nextButton.setEnabled(false);
        activity.countText.setText("0 " + activity.getResources().getString(R.string.space_similar_files_to));
        activity.storageText.setText(CommonUtils.highlightFirstWord(
                Formatter.formatShortFileSize(activity, Math.max(0L, activity.totalSize)), 30, R.color.text_grey));
        activity.adapter.notifyDataSetChanged();
    }
}
