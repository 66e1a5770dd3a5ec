/*
 * Consumer for a periodic tick that sets the big files screen's status text to the junk scan
 * label, a space and the path in ScanProgress.currentPath; the emitted value is ignored.
 */
package unnamed;

import com.lorlebex.antivirus.bigfile.activity.BigFilesSDKActivity;
import com.lorlebex.antivirusfree.R;

import io.reactivex.functions.Consumer;

public class BigFilesScanTimer implements Consumer {

    public final BigFilesSDKActivity activity;

    public BigFilesScanTimer(BigFilesSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object seconds) {
        activity.scanNowTextView.setText(activity.getResources().getString(R.string.junk_clean_scan) + " " + ScanProgress.currentPath);
    }
}
