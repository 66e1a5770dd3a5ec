package unnamed;

import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorlebex.antivirus.storage.activity.SocialActivity;
import com.lorlebex.antivirus.storage.activity.SocialGalleryVideoActivity;
import com.lorlebex.antivirusfree.R;

import java.io.File;
import java.util.Iterator;

/**
 * Delete button of the social video grid: shrinks on press, grows on release, and when that
 * animation ends deletes the ticked videos (MediaStore row and file) and lowers the app's video
 * totals (video count in videoCounts, video bytes in videoSizes).
 */
public class VideoSelectTouchListener implements View.OnTouchListener {
    public final SocialGalleryVideoActivity activity;

    public VideoSelectTouchListener(SocialGalleryVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.animation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_down);
            activity.nextView.startAnimation(activity.animation);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.animation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_up);
            activity.animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (CommonUtils.isRepeatedClick(activity.nextView.getId())) {
                        return;
                    }
                    deleteSelected();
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
        return true;
    }

    public void deleteSelected() {
        String pkg = activity.packageName;
        if (SocialActivity.videoFiles.get(pkg) == null) {
            return;
        }
        int count = 0;
        long bytes = 0L;
        Iterator<GalleryItem> iterator = SocialActivity.videoFiles.get(pkg).iterator();
        while (iterator.hasNext()) {
            GalleryItem item = iterator.next();
            if (item.selected) {
                count++;
                bytes += item.file.length();
                String path = item.file.getPath();
                try {
                    activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Video.Media.DATA + "=?", new String[]{path});
                } catch (Exception e) {
                    ErrorLogger.logError(e);
                }
                if (item.file.exists()) {
                    item.file.delete();
                }
                iterator.remove();
            }
        }
        Integer videoCount = SocialActivity.videoCounts.get(pkg);
        Long videoBytes = SocialActivity.videoSizes.get(pkg);
        SocialActivity.videoCounts.put(pkg, Math.max(0, (videoCount == null ? 0 : videoCount) - count));
        SocialActivity.videoSizes.put(pkg, Math.max(0L, (videoBytes == null ? 0 : videoBytes) - bytes));
        activity.adapter.notifyDataSetChanged();
        activity.nextView.setEnabled(false);
        activity.selectIcon.setSelected(false);
        activity.selectedCount = 0;
    }
}
