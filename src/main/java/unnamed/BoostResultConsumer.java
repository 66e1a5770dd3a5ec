package unnamed;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;

import io.reactivex.functions.Consumer;

/**
 * Queues each app BoostAppLoader emits; the popup shows the queue's icons round by round.
 */
public class BoostResultConsumer implements Consumer<CoolerItem> {
    public final DesktopBoostActivity activity;

    public BoostResultConsumer(DesktopBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CoolerItem item) {
        activity.junkItems.add(item);
    }
}
