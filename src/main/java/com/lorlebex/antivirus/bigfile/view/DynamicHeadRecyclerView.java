/*
 * Resizes an outside header view (dynamicView) as the user drags, and lets this list scroll only
 * when the header cannot change. dispatchTouchEvent and onTouchEvent keep lastRawY current, and
 * each move passes the change in raw Y to adjustDynamicHeight. That method sets the header's
 * layout height, kept between 0 and maxHeight. setDynamicView must be called before touches
 * arrive; until then the null view throws, the exception is swallowed, and the event goes to plain
 * RecyclerView handling.
 */
package com.lorlebex.antivirus.bigfile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class DynamicHeadRecyclerView extends RecyclerView {
    /**
     * Screen Y of the last down or move. Raw coordinates stay fixed while the header resize shifts
     * this list, so each delta measures only the finger's motion.
     */
    public float lastRawY;
    /**
     * Largest header height. While it is 0 it is re-read from the header on every touch event, so
     * a header not yet laid out is picked up on a later event.
     */
    public int maxHeight;
    public View dynamicView;

    public DynamicHeadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded at dispatch too, because onTouchEvent can miss a down that a child
                // consumed; the first move's delta would then start from a stale value.
                lastRawY = ev.getRawY();
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        try {
            if (maxHeight == 0)
                maxHeight = dynamicView.getHeight();

            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawY = e.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float raw = e.getRawY();
                    float newMoveY = raw - lastRawY;
                    lastRawY = raw;
                    // Example: raw Y goes from 400 to 412, so the delta is +12. If the header
                    // takes that change, the event is consumed and the list does not scroll.
                    boolean eventConsumed = adjustDynamicHeight(newMoveY);
                    if (eventConsumed) {
                        return true;
                    }
                    break;
            }
        } catch (Exception e1) {
        }

        return super.onTouchEvent(e);
    }

    public final boolean adjustDynamicHeight(float deltaY) {
        boolean eventConsumed = false;
        int currentHeight = dynamicView.getHeight();
        // Growth needs the list at its top and the header below maxHeight. Example: height 145,
        // delta +12, max 150 gives 157, which is clamped to 150.
        if (deltaY > 0) // size up, finger moving down
        {
            boolean canScrollUp = this.canScrollVertically(-1); // false when the list is at the top
            if (!canScrollUp && currentHeight < maxHeight) {
                ViewGroup.LayoutParams layoutParams = dynamicView.getLayoutParams();
                layoutParams.height = Math.round(currentHeight + deltaY);

                if (layoutParams.height > maxHeight)
                    layoutParams.height = maxHeight;

                dynamicView.setLayoutParams(layoutParams);
                eventConsumed = true;
            }
        } else // size down
        {
            // A delta of 0 also lands here and rewrites the same height. Example: height 10, delta
            // -15 gives -5, which is clamped to 0.
            if (currentHeight > 0) {
                ViewGroup.LayoutParams layoutParams = dynamicView.getLayoutParams();
                layoutParams.height = Math.round(currentHeight - Math.abs(deltaY));
                if (layoutParams.height < 0) {
                    layoutParams.height = 0;
                    dynamicView.setLayoutParams(layoutParams);
                    // The move that collapses the header returns false, so the list scrolls with
                    // that same move.
                    eventConsumed = false;
                } else {
                    dynamicView.setLayoutParams(layoutParams);
                    eventConsumed = true;
                }
            }
        }

        return eventConsumed;
    }

    public void setDynamicView(View dynamicView) {
        this.dynamicView = dynamicView;
    }
}
