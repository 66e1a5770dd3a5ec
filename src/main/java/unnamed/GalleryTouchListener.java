/*
 * Gives the gallery's next button a press effect and deletes the selected images. On touch-down
 * the button scales down. On touch-up it scales up, and when that animation ends, every selected
 * item for the activity's package is deleted from disk and removed from the shared SocialActivity
 * list. The per-package count and size maps are then reduced by what was removed. Finally the
 * adapter is refreshed, the button is disabled, and the activity's selected count is reset.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorlebex.antivirus.storage.activity.SocialActivity;
import com.lorlebex.antivirus.storage.activity.SocialGalleryActivity;
import com.lorlebex.antivirusfree.R;

import java.util.Iterator;

public class GalleryTouchListener implements View.OnTouchListener {

    public final SocialGalleryActivity activity;

    public GalleryTouchListener(SocialGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        SocialGalleryActivity activity = this.activity;
        if (event.getAction() == MotionEvent.ACTION_DOWN) { // 0
            // Stored on the activity, so the touch-up branch later replaces it with the scale-up
            // animation.
            activity.animation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_down);
            activity.nextView.startAnimation(activity.animation);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) { // 1
            activity.animation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_up);
            activity.animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation arg0) {
                    // The deletion runs only once the animation ends, and it is skipped when
                    // CommonUtils.isRepeatedClick reports a repeat for this button's id.
                    if (!CommonUtils.isRepeatedClick(activity.nextView.getId())) {
                        // Holding the activity's lock makes the list edits and the map updates one
                        // step for any other code that locks the same activity.
                        synchronized (activity) {
                            // Expects entries for packageName in fileLists, imageCounts and
                            // imageSizes; a missing count fails on unboxing.
                            Iterator<GalleryItem> iterator = SocialActivity.imageFiles.get(activity.packageName).iterator();
                            int picCount = 0;
                            long picSize = 0;
                            // Items are removed through the iterator, so changing the list while
                            // walking it does not throw ConcurrentModificationException.
                            while (iterator.hasNext()) {
                                GalleryItem curFile = iterator.next();
                                if (curFile.selected) {
                                    picCount++;
                                    // picSize sums the byte lengths of deleted files, and that
                                    // sum is subtracted from imageSizes.
                                    picSize += curFile.file.length();
                                    // The file's length is read before it is deleted, because
                                    // File.length() returns 0 once the file is gone.
                                    CommonUtils.deleteImage(curFile.file.getPath());
                                    iterator.remove();
                                }
                            }
                            // For example, a stored count of 10 with 3 items deleted becomes 7.
                            SocialActivity.imageCounts.put(activity.packageName, SocialActivity.imageCounts.get(activity.packageName) - picCount);
                            // For example, a stored size of 5000 bytes with 1200 bytes deleted
                            // becomes 3800.
                            SocialActivity.imageSizes.put(activity.packageName, SocialActivity.imageSizes.get(activity.packageName) - picSize);
                            activity.adapter.notifyDataSetChanged();
                            // Nothing is selected after the deletion, so the button is disabled
                            // until a new selection.
                            activity.nextView.setEnabled(false);
                            activity.selectedCount = 0;
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            activity.nextView.startAnimation(activity.animation);
        }
        event.getAction();
        // Returning true consumes every touch event, including moves and cancels.
        return true;
    }
}
