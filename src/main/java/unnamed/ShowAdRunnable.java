package unnamed;

import com.lorlebex.antivirus.junk.activity.JunkResultActivity;

/** Shows JunkResultActivity's interstitial, if one loaded. */
public class ShowAdRunnable implements Runnable {
    public final JunkResultActivity activity;

    public ShowAdRunnable(JunkResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adHelper.show();
    }
}
