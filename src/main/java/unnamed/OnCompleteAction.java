package unnamed;

import com.lorlebex.antivirus.storage.activity.SocialActivity;

import io.reactivex.functions.Action;

/**
 * The media scan has delivered both maps: marks its half of the work done and lets
 * SocialActivity finish once the cache scan is done too.
 */
public class OnCompleteAction implements Action {
    public final SocialActivity activity;

    public OnCompleteAction(SocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.animationDone = true;
        SocialActivity.onScanComplete(activity);
    }
}
