package unnamed;

import android.view.View;

import com.lorlebex.antivirus.bigfile.activity.BigFilesSDKActivity;
import com.lorlebex.antivirusfree.R;

/** Refresh button of the SDK big-file screen: back to scanning mode and a new scan. */
public class BigFilesRightIconClickListener implements View.OnClickListener {
    public final BigFilesSDKActivity activity;

    public BigFilesRightIconClickListener(BigFilesSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previewLayout.setVisibility(View.VISIBLE);
        activity.emptyLayout.setVisibility(View.GONE);
        activity.startRotateAnimation();
        activity.freshTextView.setTextColor(activity.getResources().getColor(R.color.main_220));
        activity.rightIconLayout.setEnabled(false);
        activity.headLayout.setVisibility(View.GONE);
        activity.selectedCount = 0;
        activity.selectedPositions.clear();
        // The cached results are dropped so startScan runs a new scan.
        BigFilesSDKActivity.hasCachedScan = false;
        activity.startScan();
    }
}
