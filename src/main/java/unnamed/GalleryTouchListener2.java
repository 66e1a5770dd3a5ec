/*
 * Handles touches on the gallery's next button. A press plays a scale-down animation and a release
 * plays scale-up. When the scale-up ends, a confirm dialog opens unless CommonUtils reports a
 * repeated click. Confirming deletes each checked image from every group in
 * activity.selectedImages and drops the groups it empties. It then zeroes the count, disables the
 * button, resets the label and runs GalleryLoadCallback on what is left.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorlebex.antivirus.storage.activity.GalleryActivity;
import com.lorlebex.antivirus.storage.filter.entity.BaseFile;
import com.lorlebex.antivirus.storage.filter.entity.ImageFile;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.Iterator;

public class GalleryTouchListener2 implements View.OnTouchListener {

    public final GalleryActivity activity;

    public GalleryTouchListener2(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each press loads the animation into the activity's shared field, and the release branch
        // later replaces that value.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.animation= AnimationUtils.loadAnimation(activity,R.anim.but_scale_down);
            activity.nextButton.startAnimation(activity.animation);
        }
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            activity.animation= AnimationUtils.loadAnimation(activity,R.anim.but_scale_up);
            activity.animation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation)
                {
                    // This runs only after the release animation ends, so the dialog opens once
                    // the button has scaled back up.
                    if(!CommonUtils.isRepeatedClick(activity.nextButton.getId())) {
                        ConfirmDialog dialog = new ConfirmDialog(activity, activity.getString(R.string.space_photos));
                        dialog.listener = new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Iterator<TimestampedKey2<ImageFile>> iterator = activity.selectedImages.iterator();
                                while (iterator.hasNext()) {
                                    TimestampedKey2 key = iterator.next();
                                    // The group's items are cast back to a list of images so its
                                    // files can be pruned in place.
                                    ArrayList<ImageFile> value = (ArrayList<ImageFile>) key.items;
                                    Iterator<ImageFile> it = value.iterator();
                                    // Removing through the iterator keeps the walk valid; e.g. a
                                    // group of three files with two checked ends up holding one.
                                    while (it.hasNext()) {
                                        BaseFile file = it.next();
                                        // The file on storage is deleted by its path before its
                                        // entry leaves the group.
                                        if (file.checked) {
                                            CommonUtils.deleteImage(file.path);
                                            it.remove();
                                        }
                                    }
                                    // A group whose files were all checked is removed, so the
                                    // reload never receives an empty group.
                                    if (value.size() == 0) {
                                        iterator.remove();
                                    }
                                }

                                activity.selectedCount = 0;
                                activity.nextButton.setEnabled(false);
                                activity.countText.setText("0 " + activity.getString(R.string.space_similar_files_to));
                                // The list and its size label are worked out again from what is
                                // left, as after loading.
                                new GalleryLoadCallback(activity).onResult(activity.selectedImages);
                            }
                        };
                        dialog.show();
                    }
                }

                public void onAnimationRepeat(Animation animation) {}

                public void onAnimationStart(Animation animation) {}
            });

            activity.nextButton.startAnimation(activity.animation);
        }
        event.getAction();
        // Returning true claims the whole gesture; without it the view would not get the ACTION_UP
        // that plays the release animation and opens the dialog.
        return true;
    }
}
