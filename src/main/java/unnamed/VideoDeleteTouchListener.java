/*
 * Drives the delete button on the video screen. Pressing the button plays a scale-down animation
 * and releasing it plays a scale-up animation. When that animation ends, a confirmation dialog
 * opens unless the click counts as a repeat. Confirming deletes the activity's current group of
 * videos from the media store and from disk, removes them from the selection, lowers the counts
 * and the size, and refreshes the list and summary. All of this reads and writes VideoActivity
 * fields directly.
 */
package unnamed;

import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.storage.activity.VideoActivity;
import com.lorlebex.antivirus.storage.filter.entity.VideoFile;
import com.lorlebex.antivirusfree.R;

import java.io.File;

public class VideoDeleteTouchListener implements View.OnTouchListener {
    public final VideoActivity activity;

    public VideoDeleteTouchListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP. Other actions, such as cancel or
        // move, start no animation.
        if (event.getAction() == 0) {
            this.activity.slideAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.but_scale_down);
            this.activity.nextButton.startAnimation(this.activity.slideAnimation);
        }
        if (event.getAction() == 1) {
            this.activity.slideAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.but_scale_up);
            this.activity.slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The button's view id is passed to isRepeatedClick; when it returns true, no
                    // dialog opens.
                    if (!CommonUtils.isRepeatedClick(VideoDeleteTouchListener.this.activity.nextButton.getId())) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(VideoDeleteTouchListener.this.activity, VideoDeleteTouchListener.this.activity.getString(R.string.space_video));
                        confirmDialog.listener = new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                VideoActivity videoActivity = VideoDeleteTouchListener.this.activity;
                                // similarCount drops by the size of videos before that list is
                                // cleared below, so this step must stay ahead of the clear.
                                videoActivity.similarCount -= videoActivity.videos.size();
                                videoActivity = VideoDeleteTouchListener.this.activity;
                                // removeAll uses equals and takes out every matching entry in
                                // selected, duplicates included.
                                videoActivity.selected.removeAll(videoActivity.videos);
                                videoActivity = VideoDeleteTouchListener.this.activity;
                                long freed = 0L;
                                for (VideoFile f : videoActivity.videos) {
                                    // Sizes add up whether or not the delete succeeds, so
                                    // selectedSize drops by the whole group; for example, files of
                                    // 10 and 20 bytes lower it by 30.
                                    freed += f.size;
                                    // The file on disk is removed only once its media store entry is gone
                                    if (MyApplication.instance.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, StringUtils.createBuilder("_id=").append(f.id).toString(), null) > 0) {
                                        new File(f.path).delete();
                                    }
                                }
                                videoActivity.selectedSize -= freed;
                                // Clearing videos after the loop leaves the list empty, so a
                                // second confirm would delete nothing more.
                                videoActivity.videos.clear();
                                videoActivity = VideoDeleteTouchListener.this.activity;
                                // The adapter is given the selection with the deleted videos
                                // already removed.
                                videoActivity.videoAdapter.updateItems(videoActivity.selected);
                                videoActivity = VideoDeleteTouchListener.this.activity;
                                // Resetting the count and disabling the button leaves nothing
                                // selected after a delete.
                                videoActivity.selectedCount = 0;
                                videoActivity.nextButton.setEnabled(false);
                                VideoActivity.updateSummary(VideoDeleteTouchListener.this.activity);
                            }
                        };
                        confirmDialog.show();
                    }
                }
            });
            this.activity.nextButton.startAnimation(this.activity.slideAnimation);
        }
        event.getAction();
        // Returning true consumes every touch event, so the view's own click handling does not
        // run.
        return true;
    }
}
