/*
 * Puts the big-file screen into scanning mode on click: it shows the preview with a rotating
 * animation, recolors the refresh text, disables the right icon and hides the header. It then sets
 * BigFileScanner.scanState to -2 before startScan and has the activity poll the scan state.
 */
package unnamed;

import android.view.View;

import com.lorlebex.antivirus.bigfile.activity.BigFilesPickActivity;
import com.lorlebex.antivirusfree.R;

public class BigFilesPickClickListener2 implements View.OnClickListener {

    public final BigFilesPickActivity activity;

    public BigFilesPickClickListener2(BigFilesPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.previewLayout.setVisibility(View.VISIBLE);
        activity.startRotateAnimation();
        activity.freshTextView.setTextColor(activity.getResources().getColor(R.color.main_220));
        activity.rightIconLayout.setEnabled(false);
        activity.headLayout.setVisibility(View.GONE);
        BigFileScanner.scanState = -2;
        BigFileScanner.startScan();
        activity.pollScanState();
    }
}
