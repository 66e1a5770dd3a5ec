package unnamed;

import android.view.View;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

import io.reactivex.functions.Consumer;

/**
 * Once the system-cache stage is done, takes the placeholder rows (ll_fake_1..7) away one per step,
 * uncovering the real group list; the placeholder block goes with the last one.
 */
public class ScanStepper implements Consumer<Long> {
    public final JunkScanSDKActivity activity;

    public ScanStepper(JunkScanSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long tick) {
        if (activity.fakeIndex < activity.fakeLayouts.size()) {
            activity.fakeLayouts.get(activity.fakeIndex++).setVisibility(View.GONE);
        }
        if (activity.fakeIndex >= activity.fakeLayouts.size()) {
            activity.fakeLayout.setVisibility(View.GONE);
        }
    }
}
