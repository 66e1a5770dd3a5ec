/*
 * A horizontal edge-scroll strategy for one view: it starts scroller runs toward either edge and
 * keeps the offset between minus the view's width and zero.
 */
package unnamed;

import android.view.View;
import android.widget.OverScroller;

public class EdgeScrollHelper extends EdgeScrollBase {

    public EdgeScrollHelper(View view) {
        super(1, view);
    }

    @Override
    public void scrollToStart(OverScroller scroller, int startVelocity, int originalX) { // originalX --> duration
        // Starts at -|v| and moves +|v|, so it always ends at 0. For example, v=-120 scrolls from
        // -120 to 0.
        scroller.startScroll(-Math.abs(startVelocity), 0, Math.abs(startVelocity), 0, originalX);
    }

    @Override
    public void scrollToEnd(OverScroller scroller, int startVelocity, int originalX) {
        int absVelocityX = Math.abs(startVelocity);
        // Runs from |v| up to the view's width. With width 1080 and v=200, it moves 880 and ends
        // at 1080.
        scroller.startScroll(absVelocityX, 0, view.getWidth() - absVelocityX, 0, originalX);
    }

    @Override
    public ScrollState adjustScroll(int d, int endX) {
        state.offset = d;
        state.extent = endX;
        state.atEdge = false;
        // Only an input of exactly 0 sets atEdge.
        if (d == 0){
            state.atEdge = true;
        }
        if (d >= 0) {
            state.offset = 0;
        }
        // With width 1080, d=-1500 clamps to -1080, and d=40 clamps to 0.
        if (state.offset <= -view.getWidth()) {
            state.offset = -view.getWidth();
        }
        return state;
    }

    @Override
    public boolean isPastThreshold(int startVelocity, float endX) {
        // The velocity is ignored; only an end position beyond the view's width counts.
        return endX > view.getWidth();
    }
}
