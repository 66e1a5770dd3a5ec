/*
 * Seek bar that delegates attribute loading and tick mark drawing to a SeekBarHelper. It keeps the
 * helper's tick mark drawable in step with the view's drawable state and draws the tick marks
 * after the bar itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import org.litepal.R;

public class TintSeekBar extends SeekBar {
    public final SeekBarHelper helper = new SeekBarHelper(this);

    public TintSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        helper.loadFromAttributes(attrs, R.attr.seekBarStyle);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarHelper helper = this.helper;
        Drawable d = helper.tickMark;
        // The view is redrawn only when the tick mark is stateful and setState reports that its
        // appearance changed.
        if (d != null && d.isStateful() && d.setState(helper.view.getDrawableState())) {
            helper.view.invalidateDrawable(d);
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable d = helper.tickMark;
        if (d != null) {
            // Skips any state transition animation on the tick mark.
            d.jumpToCurrentState();
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw, so tick marks appear on top of the bar.
        helper.drawTickMarks(canvas);
    }
}
