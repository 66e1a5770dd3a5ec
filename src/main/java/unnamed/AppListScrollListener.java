package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * While apps are ticked, scrolling down the list slides the uninstall button away and scrolling
 * up brings it back.
 */
public class AppListScrollListener extends RecyclerView.OnScrollListener {
    public final AppUninstallFragment fragment;

    public AppListScrollListener(AppUninstallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (fragment.selectedCount == 0) {
            return;
        }
        if (dy > 0) {
            AppUninstallFragment.hideUninstallButton(fragment);
        } else if (dy < 0) {
            AppUninstallFragment.showUninstallButton(fragment);
        }
    }
}
