package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

public class ScrollListenerPair implements NestedScrollView.b {
    public final View firstView;
    public final View secondView;

    /**
     * Only the two views are stored; the dialog argument is not kept.
     */
    public ScrollListenerPair(AlertController dialog, View firstView, View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

}
