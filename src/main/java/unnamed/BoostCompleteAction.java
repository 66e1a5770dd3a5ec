package unnamed;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;

import io.reactivex.functions.Action;

/**
 * All apps are loaded: the boost starts once the fan animation is over as well.
 */
public class BoostCompleteAction implements Action {
    public final DesktopBoostActivity activity;

    public BoostCompleteAction(DesktopBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadDone = true;
        startWhenReady(activity);
    }

    /**
     * Once the apps are loaded and the fan has stopped: the icon rounds run, or with no app to
     * show the popup goes straight to its done state.
     */
    public static void startWhenReady(DesktopBoostActivity activity) {
        if (activity.loadDone && activity.scanDone && activity.junkItems.isEmpty()) {
            activity.fanImage.setVisibility(android.view.View.GONE);
            activity.ovalImage.setVisibility(android.view.View.GONE);
            BoostAnimationListener.showDone(activity);
        } else {
            DesktopBoostActivity.startBoostAnimation(activity);
        }
    }
}
