package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity;
import com.lorlebex.antivirus.antivirus.activity.AntiVirusResultActivity;
import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;
import com.lorlebex.antivirus.antivirus.bean.AntivirusBean;
import com.lorlebex.antivirusfree.R;

/**
 * The type Anti virus list touch listener.
 */
public class AntiVirusListTouchListener implements View.OnTouchListener {

    public final AntiVirusListActivity activity;

    /**
     * Instantiates a new Anti virus list touch listener.
     *
     * @param activity the activity
     */
    public AntiVirusListTouchListener(AntiVirusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // A press plays the scale-down animation on the next button.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.slideAnimation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_down);
            activity.nextText.startAnimation(activity.slideAnimation);
        }

        // A release plays scale-up, and all the cleanup work waits until that animation ends.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.slideAnimation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_up);
            activity.slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Everything below runs only when isRepeatedClick returns false for
                    // this button's id, so repeated taps are dropped.
                    if (!CommonUtils.isRepeatedClick(activity.nextText.getId())) {
                        // Navigation waits for the list's item animator to finish. Then it opens
                        // the result screen and finishes this activity.
                        activity.recyclerView.setItemAnimator(new RecyclerItemAnimator(new RecyclerItemAnimator.AnimationEndCallback() {
                            @Override
                            public void onAnimationEnd() {
                                Intent i = new Intent(activity, AntiVirusResultActivity.class);
                                // Extra keys are used exactly as spelled here, and the receiving
                                // screen must read the same strings.
                                i.putExtra("clipNumber", activity.clipboardItemCount);
                                i.putExtra("historyNuber", activity.browserHistoryCount);
                                i.putExtra("appInfosProblemSize", AntiVirusScanActivity.threats.size());
                                i.putExtra("appInfosProblemSizeDeal", activity.removedCount);
                                activity.startActivity(i);

                                activity.finish();
                            }
                        }));
                        activity.skipRemoval = true;

                        // Bookmark deletion is attempted only below Android M. A failure is
                        // reported and does not stop the clipboard step.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            // Clean up browser history
                            try {
                                Uri uri = Uri.parse("content://browser/bookmarks");
                                String where = "bookmark = 0";
                                activity.contentResolver.delete(uri, where, null);
                            } catch (Exception exception) {
                                ErrorLogger.logError(exception);
                            }
                        }

                        // Clear the clipboard
                        try {
                            String clipboardString = null;
                            // A plain-text clip with null text replaces the current clipboard
                            // content. Any failure is silently ignored.
                            ClipData clipData = ClipData.newPlainText(null, clipboardString);
                            activity.clipboardManager.setPrimaryClip(clipData);
                        } catch (Exception ignore) {
                        }

                        // With no viruses the list is emptied. The count is read before clear() so
                        // that the removal notice covers every former row.
                        if (activity.virusCount == 0) {
                            int len = activity.displayBeans.size();
                            activity.displayBeans.clear();
                            activity.virusListAdapter.notifyItemRangeRemoved(0, len);
                        } else if (activity.virusBeans.size() != 0) {
                            // One uninstall prompt starts per remaining bean, each with request
                            // code 1135.
                            for (AntivirusBean bean : activity.virusBeans) {
                                activity.startActivityForResult(new Intent(Intent.ACTION_DELETE,
                                        Uri.fromParts("package", bean.getPackageName(), null)), 1135);
                            }
                        } else if (activity.virusBeans.size() == 0) {
                            int len = activity.displayBeans.size();
                            activity.displayBeans.clear();
                            activity.virusListAdapter.notifyItemRangeRemoved(0, len);
                        }
                    }
                }
            });

            activity.nextText.startAnimation(activity.slideAnimation);
        }

        event.getAction();
        // Always consumes the touch, so this listener keeps receiving the rest of the gesture.
        return true;
    }
}
