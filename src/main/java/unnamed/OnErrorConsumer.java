package unnamed;

import com.lorlebex.antivirus.storage.activity.SocialActivity;

import io.reactivex.functions.Consumer;

/** A failed media scan is logged and counts as finished, so the screen still completes. */
public class OnErrorConsumer implements Consumer<Throwable> {
    public final SocialActivity activity;

    public OnErrorConsumer(SocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        ErrorLogger.logError(throwable);
        activity.animationDone = true;
        SocialActivity.onScanComplete(activity);
    }
}
