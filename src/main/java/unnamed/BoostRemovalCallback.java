package unnamed;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusIgnoreListActivity;

/**
 * Lets the ignore list's rows reach their screen (its beans and adapter) to remove themselves.
 */
public class BoostRemovalCallback implements BoostListAdapter.ItemRemovalCallback {
    public final AntiVirusIgnoreListActivity owner;

    public BoostRemovalCallback(AntiVirusIgnoreListActivity owner) {
        this.owner = owner;
    }
}
