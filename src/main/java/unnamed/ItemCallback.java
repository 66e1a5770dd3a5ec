package unnamed;

/**
 * The app list adapter's link back to its fragment; a row's select click reaches the fragment's
 * selection through it.
 */
public class ItemCallback implements AppListAdapter.Callback {
    public final AppUninstallFragment fragment;

    public ItemCallback(AppUninstallFragment fragment) {
        this.fragment = fragment;
    }
}
