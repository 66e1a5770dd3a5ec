package unnamed;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

import io.reactivex.functions.Action;

/**
 * All installed apps are loaded: the melting starts once the snow animation is over as well.
 */
public class CoolerCompleteAction implements Action {
    public final DesktopCoolerActivity activity;

    public CoolerCompleteAction(DesktopCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadDone = true;
        startWhenReady(activity);
    }

    /**
     * Once the apps are loaded and the snow has stopped: the icon rounds melt, or with no app to
     * show the popup goes straight to its "dropped" result.
     */
    public static void startWhenReady(DesktopCoolerActivity activity) {
        if (activity.loadDone && activity.scanDone && activity.junkItems.isEmpty()) {
            new CoolerEndAnimationListener(activity).onAnimationEnd(null);
        } else {
            DesktopCoolerActivity.startMelting(activity);
        }
    }
}
