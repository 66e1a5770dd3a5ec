package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorlebex.antivirus.bigfile.activity.BigFilesSDKActivity;
import com.lorlebex.antivirusfree.R;

import java.io.File;

/**
 * Delete button of the SDK big-file list: shrinks on press, grows on release, and when that
 * animation ends asks (BigFileDialog) before deleting the ticked files.
 */
public class BigFilesLockTouchListener implements View.OnTouchListener {
    public final BigFilesSDKActivity activity;

    public BigFilesLockTouchListener(BigFilesSDKActivity activity) {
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
        for (int i = BigFilesSDKActivity.scannedItems.size() - 1; i >= 0; i--) {
            BigFileItem item = BigFilesSDKActivity.scannedItems.get(i);
            if (!item.selected) {
                continue;
            }
            File file = new File(item.path);
            if (!file.exists() || file.delete()) {
                BigFilesSDKActivity.totalSize -= item.size;
                BigFilesSDKActivity.similarSize--;
                BigFilesSDKActivity.scannedItems.remove(i);
                if (activity.adapter != null) {
                    activity.adapter.notifyItemRemoved(i);
                }
            }
        }
        activity.selectedCount = 0;
        activity.selectedPositions.clear();
        activity.lockTextView.setEnabled(false);
        activity.lockTextView.setSelected(false);
        activity.storageTextView.setText("" + Math.max(0L, BigFilesSDKActivity.totalSize) / 1024 / 1024);
        activity.numTextView.setText(BigFilesSDKActivity.similarSize + " "
                + activity.getResources().getString(R.string.space_similar_files_to));
        if (BigFilesSDKActivity.scannedItems.isEmpty()) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
