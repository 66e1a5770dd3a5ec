package unnamed;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

import java.util.TimerTask;

/**
 * Steps the clean animation of JunkScanSDKActivity: the first step folds the list (message 8209),
 * each later one removes the top row; once the list is empty and the files are deleted it stops
 * (stopFlag[0] = 1) and sends 8210, which opens the result screen.
 */
public class JunkScanTimerTask extends TimerTask {
    public final JunkScanSDKActivity activity;
    public final int[] stopFlag;
    private boolean folded;

    public JunkScanTimerTask(JunkScanSDKActivity activity, int[] stopFlag) {
        this.activity = activity;
        this.stopFlag = stopFlag;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                step();
            }
        });
    }

    private void step() {
        if (stopFlag[0] != 0) {
            return;
        }
        if (activity.isFinishing()) {
            stopFlag[0] = 1;
            cancel();
            return;
        }
        if (!folded) {
            folded = true;
            activity.uiHandler.sendEmptyMessage(8209);
        } else if (activity.adapter.getItemCount() > 0) {
            activity.adapter.removeItem(0);
        } else if (activity.scanHolder == null || activity.scanHolder.finished) {
            stopFlag[0] = 1;
            cancel();
            activity.uiHandler.sendEmptyMessage(8210);
        }
    }
}
