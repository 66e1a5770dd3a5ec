/*
 * Handles touches on MusicActivity's delete button. A press plays a scale-down animation and a
 * release a scale-up, whose end opens a ConfirmDialog unless the click counts as repeated. On
 * confirm it deletes each file in audioFiles from MediaStore and disk, subtracts their sizes from
 * totalSize and removes the selected rows from the adapter. It then clears the selection and
 * refreshes the storage text. It reads and writes many activity fields directly, so these must
 * stay in step with the activity's own selection code.
 */
package unnamed;

import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.storage.activity.MusicActivity;
import com.lorlebex.antivirus.storage.filter.entity.AudioFile;
import com.lorlebex.antivirusfree.R;

import java.io.File;
import java.util.Collections;

public class MusicDeleteTouchListener implements View.OnTouchListener {
  public final MusicActivity activity;

  public MusicDeleteTouchListener(MusicActivity musicActivity) {
    activity = musicActivity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
      // Each press loads a fresh animation into the activity's shared field.
      activity.animation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_down);
      activity.nextButton.startAnimation(activity.animation);
    }
    if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
      activity.animation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_up);
      activity.animation.setAnimationListener(new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation1) {
          if (!CommonUtils.isRepeatedClick(activity.nextButton.getId())) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, activity.getString(R.string.space_music));
            confirmDialog.listener = new ConfirmDialog.OnConfirmListener() {
              @Override
              public void onConfirm() {
                // selectedCount drops by all pending files up front, and each failure below adds
                // one back.
                activity.selectedCount = activity.selectedCount - activity.audioFiles.size();
                long num = 0;
                for (AudioFile audioFile : activity.audioFiles) {
                  try {
                    // The MediaStore row is deleted first, and the file on disk only when a row
                    // was removed.
                    int delNum = MyApplication.instance.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id=" + ((AudioFile) audioFile).id, null);
                    if (delNum > 0)
                      new File(audioFile.path).delete();
                    // The size is counted whenever nothing threw, whether or not a row was found.
                    num += audioFile.size;
                  } catch (Exception ex) {
                    // A file that could not be deleted stays listed and counted, unticked.
                    int position = activity.adapter.items.indexOf(audioFile);
                    audioFile.checked = false;
                    activity.selectedCount++;
                    // Integer.valueOf makes remove drop that value rather than the element at that
                    // index.
                    activity.selectedPositions.remove(Integer.valueOf(position));
                    activity.adapter.notifyItemChanged(position);
                  }
                }
                activity.totalSize -= num;
                // Sorting ascending and subtracting i keeps indices right as earlier rows
                // disappear. For selections 2 and 5, index 2 is removed, then 5 - 1 = 4, which is
                // the old row 5.
                Collections.sort(activity.selectedPositions);
                for (int i = 0; i < activity.selectedPositions.size(); i++) {
                  int position = activity.selectedPositions.get(i);
                  activity.adapter.removeItem(position - i);
                }
                activity.selectedPositions.clear();
                activity.audioFiles.clear();
                activity.count = 0;
                // With nothing selected any more, the count is zeroed and the button disabled.
                activity.nextButton.setEnabled(false);
                MusicActivity.updateStorageText(activity);
              }

            };
            confirmDialog.show();
          }
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
      }
      );
      activity.nextButton.startAnimation(activity.animation);

    }

    if (event.getAction() == android.view.MotionEvent.ACTION_CANCEL) {

    }
    // Returning true consumes every event, so the dialog opens only from the animation end and
    // never from an ordinary click.
    return true;
  }
}
