/*
 * Fills the combined paths of sibling path contents with an animated color and opacity. The
 * constructor creates color and opacity animations, registers them with the layer and listens to
 * them, so each value change invalidates the drawable. setContents collects the path contents that
 * follow this fill, and draw and getBounds rebuild one shared Path from them under the given
 * matrix. Value callbacks can override the color or opacity at runtime, or attach a color filter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class FillContent
    implements DrawingContent, KeyPathVisitor, BaseKeyframeAnimation.AnimationListener
{

    public final BaseKeyframeAnimation<Integer, Integer> alphaAnimation;
    /**
     * Null until a COLOR_FILTER callback is added; addValueCallback replaces it or clears it.
     */
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    public final BaseLayer layer;
    public final boolean hidden;
    public final LottieDrawable lottieDrawable;
    public final String name;
    /**
     * Reused on every draw, with its color and alpha set again from the animations each time.
     */
    public final Paint paint = new LottiePaint(1);
    public final List<PathContent> pathContents = new ArrayList<>();
    /**
     * Scratch path shared by draw and getBounds; each resets it before adding the sibling paths.
     */
    public final Path path = new Path();

    public FillContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeFill fill)
    {
        this.layer = layer;
        name = fill.name;
        hidden = fill.hidden;
        this.lottieDrawable = lottieDrawable;
        // A fill that lacks color or opacity keeps both animations null and its fill type at the
        // default, and draw then paints nothing.
        if (fill.color == null || fill.opacity == null)
        {
            colorAnimation = null;
            alphaAnimation = null;
            return;
        }
        path.setFillType(fill.fillType);
        colorAnimation = fill.color.createAnimation();
        // Listening is what makes onValueChanged invalidate the drawable when the color value
        // changes.
        colorAnimation.listeners.add(this);
        layer.addAnimation(colorAnimation);
        alphaAnimation = fill.opacity.createAnimation();
        alphaAnimation.listeners.add(this);
        layer.addAnimation(alphaAnimation);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int parentAlpha)
    {
        if (!hidden && colorAnimation != null && alphaAnimation != null)
        {
            ColorKeyframeAnimation color = (ColorKeyframeAnimation) colorAnimation;
            paint.setColor(color.getIntValue(color.getCurrentKeyframe(), color.getInterpolatedProgress()));
            // Combines parent alpha (0-255) with opacity in percent: parent 255 and opacity 50
            // give 255/255*50/100*255 = 127.5, truncated to 127.
            int alpha = (int)(parentAlpha / 255.0F * alphaAnimation.getValue().intValue() / 100.0F * 255.0F);
            // Clamping keeps the result inside 0-255 even if opacity goes outside 0-100.
            paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
            if (colorFilterAnimation != null)
            {
                paint.setColorFilter(colorFilterAnimation.getValue());
            }
            // Reset so that paths from the previous frame do not pile up.
            path.reset();
            for (int i = 0; i < pathContents.size(); i++)
            {
                // Each path is transformed by the matrix as it is added, so the canvas itself
                // stays untransformed.
                path.addPath(pathContents.get(i).getPath(), matrix);
            }

            canvas.drawPath(path, paint);
            Trace.endSection("FillContent#draw");
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix matrix, boolean applyParents)
    {
        // Bounds are computed from the paths even when the fill is hidden or has no color.
        path.reset();
        for (int i = 0; i < pathContents.size(); i++)
        {
            path.addPath(pathContents.get(i).getPath(), matrix);
        }

        path.computeBounds(outBounds, false);
        // Widens the bounds by 1 on each side, so 10,10-50,50 becomes 9,9-51,51.
        outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void onValueChanged()
    {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath)
    {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter)
    {
        // Only contents after this fill are collected, and non-path contents are skipped; calling
        // this again adds the same paths a second time.
        for (int i = 0; i < contentsAfter.size(); i++)
        {
            Content content = contentsAfter.get(i);
            if (content instanceof PathContent)
            {
                pathContents.add((PathContent)content);
            }
        }

    }

    @Override
    public <T> void addValueCallback(T obj, LottieValueCallback<T> lottievaluecallback)
    {
        // Keys are compared by identity, so only the property constants themselves match; any
        // other key is ignored.
        if (obj == LottieProperty.COLOR)
        {
            colorAnimation.valueCallback = (LottieValueCallback<Integer>) lottievaluecallback;
        } else
        if (obj == LottieProperty.OPACITY)
        {
            alphaAnimation.valueCallback = (LottieValueCallback<Integer>) lottievaluecallback;
        } else
        if (obj == LottieProperty.COLOR_FILTER)
        {
            // Any earlier filter animation is removed from the layer's animations before it is
            // replaced or cleared.
            if (colorFilterAnimation != null)
            {
                layer.animations.remove(colorFilterAnimation);
            }
            if (lottievaluecallback == null)
            {
                colorFilterAnimation = null;
                // Clearing also removes the filter from the paint, because draw only sets a filter
                // while an animation exists.
                paint.setColorFilter(null);
                return;
            }
            colorFilterAnimation = new StaticKeyframeAnimation<>((LottieValueCallback<ColorFilter>) lottievaluecallback, null);
            colorFilterAnimation.listeners.add(this);
            layer.addAnimation(colorFilterAnimation);
        }
    }
}
