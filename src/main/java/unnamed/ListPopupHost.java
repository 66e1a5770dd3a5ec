package unnamed;

import android.widget.ListView;

/**
 * A popup that can be shown and dismissed and that holds a list view.
 */
public interface ListPopupHost {
    void dismiss();

    /**
     * Lets callers check the state before calling show or dismiss.
     */
    boolean isShowing();

    ListView getListView();

    void show();
}
