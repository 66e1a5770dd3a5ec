/*
 * Collects each CoolerItem it receives into activity.junkItems, up to four items per snow view.
 * With 3 snow views, for example, at most 12 items are kept and any later items are dropped.
 */
package unnamed;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

import io.reactivex.functions.Consumer;

public class CoolerItemConsumer implements Consumer {
    public final DesktopCoolerActivity activity;

    public CoolerItemConsumer(DesktopCoolerActivity desktopCoolerActivity) {
        activity = desktopCoolerActivity;
    }

    @Override
    public void accept(Object o) {
        CoolerItem coolerItem = (CoolerItem) o;
        if (activity.junkItems.size() < activity.snowViews.size()*4) {
            activity.junkItems.add(coolerItem);
        }
    }
}
