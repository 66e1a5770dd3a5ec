/*
 * Keeps two scroll indicators in step with a NestedScrollView: the first reflects room to scroll
 * up, the second room to scroll down.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

public class ScrollListenerPair implements NestedScrollView.OnScrollChangeListener {
    public final View firstView;
    public final View secondView;

    /**
     * The dialog is not stored. Either view may be null and is then left alone.
     */
    public ScrollListenerPair(AlertDialog dialog, View firstView, View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    // Shows each scroll indicator only while the content can still scroll that way.
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (firstView != null) {
            // Direction -1 asks whether content remains above. INVISIBLE keeps the indicator's
            // layout space, so the content does not shift.
            firstView.setVisibility(v.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (secondView != null) {
            secondView.setVisibility(v.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }

}
