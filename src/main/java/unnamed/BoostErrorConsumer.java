package unnamed;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;

import io.reactivex.functions.Consumer;

/**
 * A failed app load ends the loading with the apps found so far, so the boost still runs.
 */
public class BoostErrorConsumer implements Consumer<Throwable> {
    public final DesktopBoostActivity activity;

    public BoostErrorConsumer(DesktopBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable error) {
        activity.loadDone = true;
        BoostCompleteAction.startWhenReady(activity);
    }
}
