package unnamed;

import android.view.View;

import com.lorlebex.antivirus.bigfile.activity.BigFilesSDKActivity;

/** Closes the SDK big-file screen. */
public class BigFilesBackClickListener implements View.OnClickListener {
    public final BigFilesSDKActivity activity;

    public BigFilesBackClickListener(BigFilesSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
