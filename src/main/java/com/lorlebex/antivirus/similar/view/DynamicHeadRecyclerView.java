/*
 * A RecyclerView that turns vertical drags into resizing of a head view given by setDynamicView.
 * Pulling down while the list is at its top grows the head back toward the height it had at the
 * first touch. Dragging up shrinks it toward zero. While the head is changing, the move is
 * consumed so the list itself does not scroll. Once the head is collapsed, or can grow no further,
 * moves go to normal scrolling.
 */
package com.lorlebex.antivirus.similar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class DynamicHeadRecyclerView extends RecyclerView {
    /**
     * Stays 0 until the first onTouchEvent copies the head's height; if the head measures 0 then,
     * it is read again on later touches.
     */
    public int headMaxHeight;
    public float lastTouchY;
    public View headView;

    public DynamicHeadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The start Y of a gesture is recorded here as well, since onTouchEvent may miss action 0
        // when a child takes it.
        if (e.getAction() == 0) {
            lastTouchY = e.getRawY();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent en) {
        try {
            if (headMaxHeight == 0) {
                headMaxHeight = headView.getHeight();
            }
            switch (en.getAction()) {
                case 0:
                    lastTouchY = en.getRawY();
                    break;
                case 2:
                    float y = en.getRawY();
                    // Positive when the finger moves down; the baseline moves on every event, so
                    // diff is the step since the last event, not since the gesture began.
                    float diff = y - lastTouchY;
                    lastTouchY = y;
                    if (resizeHead(diff)) {
                        return true;
                    }
                    break;
            }
        } catch (Exception e) {
            // nothing to do now
        }
        // Reached after any exception (e.g. no head view set) and for moves resizeHead declines,
        // so the list scrolls normally.
        return super.onTouchEvent(en);
    }

    // Expands or shrinks the head view by the drag distance; returns true when the touch was consumed
    public final boolean resizeHead(float dis) {
        // True when the list cannot scroll further up, that is, it is at its top.
        boolean lessThanTop = !canScrollVertically(-1);

        boolean ret = false;
        ViewGroup.LayoutParams params = headView.getLayoutParams();

        int curHeight = headView.getHeight();

        // Example with max 300: height 280 and dis +40 give 320, clamped to 300 and consumed; if
        // the list is not at its top or the head is already full, the move goes to the list.
        if (dis > 0) {
            if (lessThanTop && curHeight < headMaxHeight) {
                params.height = Math.round(curHeight + dis);
                if (params.height > headMaxHeight) {
                    params.height = headMaxHeight;
                }
                headView.setLayoutParams(params);
                ret = true;
            }
        } else {
            // Zero and negative dis land here; e.g. height 30 and dis -50 give -20, so the height
            // is pinned to 0 and false lets the list scroll.
            if (curHeight > 0) {
                float newHeight = curHeight - Math.abs(dis);
                params.height = Math.round(newHeight);
                if (params.height < 0) {
                    params.height = 0;
                    headView.setLayoutParams(params);
                    ret = false;
                    return ret;
                }
                headView.setLayoutParams(params);
                ret = true;
            }
        }
        return ret;
    }

    public void setDynamicView(View view) {
        this.headView = view;
    }
}
