package unnamed;

import com.lorlebex.antivirus.bigfile.activity.BigFilesSDKActivity;

/** The SDK big-file screen a big-file scan reports to. */
public class BigFilesScanCallback implements ScanCallback {
    public final BigFilesSDKActivity activity;

    public BigFilesScanCallback(BigFilesSDKActivity activity) {
        this.activity = activity;
    }
}
