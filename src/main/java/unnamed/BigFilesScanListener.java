package unnamed;

import com.lorlebex.antivirus.bigfile.activity.BigFilesSDKActivity;

/** Listener of BigFileScanTask: the files it finds and its end go to this screen. */
public class BigFilesScanListener implements ScanListener {
    public final BigFilesSDKActivity activity;

    public BigFilesScanListener(BigFilesSDKActivity activity) {
        this.activity = activity;
    }
}
