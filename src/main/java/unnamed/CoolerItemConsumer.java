package unnamed;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

public class CoolerItemConsumer implements t92 {
    public final DesktopCoolerActivity activity;

    public CoolerItemConsumer(DesktopCoolerActivity desktopCoolerActivity) {
        activity = desktopCoolerActivity;
    }

    @Override
    public void a(Object o) {
        // o must be a CoolerItem, or the cast throws.
        CoolerItem coolerItem = (CoolerItem) o;
        // Keeps at most four items per snow view. With 3 snow views, the 13th and later items are
        // dropped.
        if (activity.junkItems.size() < activity.snowViews.size()*4) {
            activity.junkItems.add(coolerItem);
        }
    }
}
