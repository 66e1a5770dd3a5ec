/*
 * Calls JunkScanSDKActivity.onTick for its activity each time a value is accepted. Each value is
 * cast to Long first, so the source must emit Long values.
 */
package unnamed;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

import io.reactivex.functions.Consumer;

public class JunkScanResultCallback implements Consumer {
    public final JunkScanSDKActivity activity;

    public JunkScanResultCallback(JunkScanSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        Long l = (Long) obj;
        JunkScanSDKActivity.onTick(this.activity);
    }
}
