/*
 * A ScrollView whose top margin follows vertical drags between marginTop (the lower position by
 * default) and marginTopEnd (the raised one) before its content scrolls. While the margin moves,
 * the dynamic views, the OK view at 30% size and the result background follow how far the margin
 * sits from marginTopEnd. On release the margin animates over 100 ms to the nearer end.
 * dispatchTouchEvent sets the touch baselines and onOverScrolled sets the top-of-content flag;
 * onTouchEvent uses both to choose between moving the margin and scrolling.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.lorlebex.antivirus.boost.view.ResultBackGroundView;

public class ResultScrollView extends ScrollView {
    /**
     * Top margin in pixels applied by the last drag step; it starts at 200 dp and is clamped into
     * the margin range on each move.
     */
    public float currentTop;
    /**
     * Running drag position that collects each move's delta before clamping, pulled back to an end
     * only once it passes it.
     */
    public float dragOffset;
    public View[] dynamicViews;
    public ValueAnimator expandAnimator;
    public ValueAnimator collapseAnimator;
    public boolean isOnTop;
    public float lastY;
    /**
     * Field initializers run after the ScrollView constructor, so getContext() is available to
     * toPx; the defaults are 100 dp and 60 dp in pixels.
     */
    public int marginTop = ((int) toPx(100));
    public int marginTopEnd = ((int) toPx(60));
    public boolean movingUp;
    public View okView;
    public ResultBackGroundView resultBackground;
    public float touchY;

    public ResultScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both drag values start at 200 dp, beyond the 100 dp default marginTop, so a first small
        // move clamps currentTop to marginTop and resets dragOffset to it.
        this.dragOffset = toPx(200);
        this.currentTop = toPx(200);

    }

    public float toPx(float dp) {
        // Multiplies by the display density, so at density 3 a value of 100 dp gives 300 px.
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Recording the down position here, before children handle the event, gives a baseline
        // even when the gesture starts on a child that consumes it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float curY = ev.getRawY();
            this.touchY = ev.getRawY();
            float curSY = getY();
            this.lastY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getMarginTop() {
        return this.marginTop;
    }

    public int getMarginTopEnd() {
        return this.marginTopEnd;
    }

    public ResultBackGroundView getRbv_main() {
        return this.resultBackground;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (getScrollY() == 0) {
            this.isOnTop = true;
        } else {
            this.isOnTop = false;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Raw action codes: 0 is down, 1 is up, 2 is move; any other code, such as cancel, only
        // reaches super.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    float movingY = ev.getRawY();
                    // Delta from the previous move in raw screen pixels; it is negative when the
                    // finger goes up the screen, which lowers the margin.
                    float deltaY = movingY - this.touchY;
                    this.touchY = movingY;
                    if (this.lastY > movingY) {
                        this.movingUp = true;
                    } else {
                        this.movingUp = false;
                    }
                    this.lastY = movingY;
                    // The margin moves unless the view is fully raised, the finger goes down and
                    // the content is not at its top; in that case the drag scrolls the content.
                    if (this.movingUp || this.isOnTop || this.currentTop != this.marginTopEnd) {
                        this.dragOffset += deltaY;
                        this.currentTop = this.dragOffset;
                        // Clamping keeps the margin in range: with marginTop 100 and marginTopEnd
                        // 60, a drag position of 50 applies 60 and one of 120 applies 100.
                        if (this.currentTop > (float) this.marginTop) {
                            this.currentTop = (float) this.marginTop;
                        }
                        if (this.currentTop < (float) this.marginTopEnd) {
                            this.currentTop = (float) this.marginTopEnd;
                        }
                        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                        layoutParams.topMargin = (int) this.currentTop;
                        setLayoutParams(layoutParams);
                        if (this.dynamicViews != null) {
                            // Share of the way from raised to lowered: with ends 100 and 60 and
                            // currentTop 80, scale is 1 - 20/40 = 0.5, and the OK view gets 0.15.
                            float scale = 1.0f - (((float) this.marginTop) - this.currentTop) / (((float) this.marginTop) - ((float) this.marginTopEnd));
                            if (scale > 1.0f) {
                                scale = 1.0f;
                            }
                            if (scale < 0.0f) {
                                scale = 0.0f;
                            }
                            View[] viewArr = this.dynamicViews;
                            int length = viewArr.length;
                            for (int i = 0; i < length; i++) {
                                View view = viewArr[i];
                                view.setScaleX(scale);
                                view.setScaleY(scale);
                            }
                            if (this.okView != null) {
                                this.okView.setScaleX(scale * 0.3f);
                                this.okView.setScaleY(scale * 0.3f);
                            }
                        }
                        if (this.resultBackground != null) {
                            this.resultBackground.setPercent2(1.0f - (((float) this.marginTop) - this.currentTop) / (((float) this.marginTop) - ((float) this.marginTopEnd)));
                        }
                        // While the drag position stays in range, the event is consumed here and
                        // super never sees it, so the content does not scroll while the margin
                        // moves.
                        if (this.dragOffset <= ((float) this.marginTop) && this.dragOffset >= ((float) this.marginTopEnd)) {
                            return true;
                        }
                        // Once past an end, dragOffset snaps to that end and super gets the event,
                        // so further drag scrolls the content; with end 60, a dragOffset of 55
                        // becomes 60.
                        if (this.dragOffset > ((float) this.marginTop)) {
                            this.dragOffset = (float) this.marginTop;
                        }
                        if (this.dragOffset >= ((float) this.marginTopEnd)) {
                            return super.onTouchEvent(ev);
                        }
                        this.dragOffset = (float) this.marginTopEnd;
                        return super.onTouchEvent(ev);
                    }
                    return super.onTouchEvent(ev);
                }
            } else {
                // finger lifted: animate the top margin towards one of its end positions
                if (this.expandAnimator != null && this.expandAnimator.isRunning()) {
                    // Stopping a running animation keeps two animators from writing the margin at
                    // once.
                    this.expandAnimator.cancel();
                }
                if (this.collapseAnimator != null && this.collapseAnimator.isRunning()) {
                    this.collapseAnimator.cancel();
                }
                // The midpoint uses integer division: 100 and 60 give 80, so a release at 75
                // animates to 60 and one at 85 animates to 100. A margin already at its target
                // starts no animation.
                if (this.currentTop < (this.marginTop + this.marginTopEnd) / 2 && this.currentTop != ((float) this.marginTopEnd)) {
                    this.expandAnimator = ValueAnimator.ofInt((int) this.currentTop, this.marginTopEnd);
                    this.expandAnimator.setDuration(100);
                    this.expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int v = ((Integer) animation.getAnimatedValue()).intValue();
                            LayoutParams layoutParams = (LayoutParams) ResultScrollView.this.getLayoutParams();
                            layoutParams.topMargin = v;
                            ResultScrollView.this.setLayoutParams(layoutParams);
                            // Same share as during the drag, taken from the animated margin: at 70
                            // with ends 100 and 60 it is 10/40 = 0.25, then clamped to 0..1.
                            float percent = (((float) v) - ((float) ResultScrollView.this.marginTopEnd)) / (((float) ResultScrollView.this.marginTop) - ((float) ResultScrollView.this.marginTopEnd));
                            if (percent > 1.0f) {
                                percent = 1.0f;
                            }
                            if (percent < 0.0f) {
                                percent = 0.0f;
                            }
                            if (ResultScrollView.this.dynamicViews != null) {
                                for (View view : ResultScrollView.this.dynamicViews) {
                                    view.setScaleX(percent);
                                    view.setScaleY(percent);
                                }
                            }
                            if (ResultScrollView.this.okView != null) {
                                ResultScrollView.this.okView.setScaleX(0.3f * percent);
                                ResultScrollView.this.okView.setScaleY(0.3f * percent);
                            }
                            if (ResultScrollView.this.resultBackground != null) {
                                ResultScrollView.this.resultBackground.setPercent2(percent);
                            }
                        }
                    });
                    this.expandAnimator.start();
                } else if (this.currentTop >= (this.marginTop + this.marginTopEnd) / 2 && this.currentTop != ((float) this.marginTop)) {
                    this.collapseAnimator = ValueAnimator.ofInt((int) this.currentTop, this.marginTop);
                    this.collapseAnimator.setDuration(100);
                    this.collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int v = ((Integer) animation.getAnimatedValue()).intValue();
                            LayoutParams layoutParams = (LayoutParams) ResultScrollView.this.getLayoutParams();
                            layoutParams.topMargin = v;
                            ResultScrollView.this.setLayoutParams(layoutParams);
                            float percent = (((float) v) - ((float) ResultScrollView.this.marginTopEnd)) / (((float) ResultScrollView.this.marginTop) - ((float) ResultScrollView.this.marginTopEnd));
                            if (percent > 1.0f) {
                                percent = 1.0f;
                            }
                            if (percent < 0.0f) {
                                percent = 0.0f;
                            }
                            if (ResultScrollView.this.dynamicViews != null) {
                                for (View view : ResultScrollView.this.dynamicViews) {
                                    view.setScaleX(percent);
                                    view.setScaleY(percent);
                                }
                            }
                            if (ResultScrollView.this.okView != null) {
                                ResultScrollView.this.okView.setScaleX(0.3f * percent);
                                ResultScrollView.this.okView.setScaleY(0.3f * percent);
                            }
                            if (ResultScrollView.this.resultBackground != null) {
                                ResultScrollView.this.resultBackground.setPercent2(percent);
                            }
                        }
                    });
                    this.collapseAnimator.start();
                }
            }
        } else {
            float curY = ev.getRawY();
            this.touchY = ev.getRawY();
            float curSY = getY();
            this.lastY = ev.getRawY();
        }
        return super.onTouchEvent(ev);
    }

    public void setDynamicView(View[] views) {
        this.dynamicViews = views;
    }

    public void setMarginTop(int topPx) {
        // Takes dp and stores whole pixels: at density 2.5, 45 dp is 112.5 and the int cast keeps
        // 112.
        this.marginTop = (int) toPx(topPx);
    }

    public void setMarginTopEnd(int topPxEnd) {
        this.marginTopEnd = (int) toPx(topPxEnd);
    }

    public void setOKView(View view) {
        this.okView = view;
    }

    public void setRbv_main(ResultBackGroundView resultBackground) {
        this.resultBackground = resultBackground;
    }
}
