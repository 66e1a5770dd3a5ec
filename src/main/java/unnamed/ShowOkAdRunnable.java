package unnamed;

import com.lorlebex.antivirus.junk.activity.JunkResultOkActivity;

/** Shows JunkResultOkActivity's interstitial, if one loaded. */
public class ShowOkAdRunnable implements Runnable {
    public final JunkResultOkActivity activity;

    public ShowOkAdRunnable(JunkResultOkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adHelper.show();
    }
}
