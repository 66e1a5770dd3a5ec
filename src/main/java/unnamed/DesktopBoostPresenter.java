/*
 * Empty DesktopBoostView implementation; the constructor keeps no reference to the activity.
 */
package unnamed;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;

public class DesktopBoostPresenter implements DesktopBoostView {
    public DesktopBoostPresenter(DesktopBoostActivity desktopBoostActivity) {
    }
}
