package unnamed;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

import io.reactivex.functions.Consumer;

/**
 * A failed app load ends the loading with the apps found so far, so the cooling still runs.
 */
public class CoolerErrorConsumer implements Consumer<Throwable> {
    public final DesktopCoolerActivity activity;

    public CoolerErrorConsumer(DesktopCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable error) {
        activity.loadDone = true;
        CoolerCompleteAction.startWhenReady(activity);
    }
}
