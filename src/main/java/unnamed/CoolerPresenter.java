package unnamed;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

public class CoolerPresenter implements DesktopBoostView {
    /**
     * The cooler popup's presenter, like DesktopBoostPresenter: the activity is not stored and the
     * presenter holds no state.
     */
    public CoolerPresenter(DesktopCoolerActivity activity) {
    }
}
