// Stand-in for SwipeRecyclerView's Horizontal (renamed copies' dependency): a menu view on one side and its scroll state.
package unnamed;

import android.view.View;
import android.widget.OverScroller;

public abstract class EdgeScrollBase {
    public final int direction;
    public final View view;
    public final ScrollState state = new ScrollState();

    public EdgeScrollBase(int direction, View view) {
        this.direction = direction;
        this.view = view;
    }

    public abstract void scrollToStart(OverScroller scroller, int startVelocity, int duration);

    public abstract void scrollToEnd(OverScroller scroller, int startVelocity, int duration);

    public abstract ScrollState adjustScroll(int x, int y);

    public abstract boolean isPastThreshold(int startVelocity, float endX);
}
