package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorlebex.antivirus.bigfile.activity.BigFilesPickActivity;
import com.lorlebex.antivirusfree.R;

/**
 * Delete button of the big-file list: shrinks on press, grows on release, and when that animation
 * ends asks (BigFileDialog) before deleting the ticked files.
 */
public class BigFilesPickTouchListener implements View.OnTouchListener {
    public final BigFilesPickActivity activity;

    public BigFilesPickTouchListener(BigFilesPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!v.isEnabled()) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.animation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_down);
            activity.lockTextView.startAnimation(activity.animation);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.animation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_up);
            activity.animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (CommonUtils.isRepeatedClick(activity.lockTextView.getId())) {
                        return;
                    }
                    BigFileDialog dialog = new BigFileDialog(activity);
                    dialog.listener = new BigFileDialog.ConfirmListener() {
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
            activity.lockTextView.startAnimation(activity.animation);
        }
        return true;
    }

    /** Deletes every ticked file from storage and from the list, then refreshes the totals. */
    public void deleteSelected() {
        for (int i = BigFileScanner.bigFiles.size() - 1; i >= 0; i--) {
            StorageFileItem item = BigFileScanner.bigFiles.get(i);
            if (!item.selected) {
                continue;
            }
            if (!item.file.exists() || item.file.delete()) {
                BigFileScanner.totalBytes -= item.size;
                BigFileScanner.bigFiles.remove(i);
                if (activity.adapter != null) {
                    activity.adapter.notifyItemRemoved(i);
                }
            }
        }
        BigFileScanner.bigFileCount = BigFileScanner.bigFiles.size();
        activity.selectedCount = 0;
        activity.selectedPositions.clear();
        activity.lockTextView.setEnabled(false);
        activity.lockTextView.setSelected(false);
        activity.storageTextView.setText("" + Math.max(0L, BigFileScanner.totalBytes) / 1024 / 1024);
        activity.numTextView.setText(BigFileScanner.bigFileCount + " "
                + activity.getResources().getString(R.string.space_similar_files_to));
        if (BigFileScanner.bigFiles.isEmpty()) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
