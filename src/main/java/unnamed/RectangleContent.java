/*
 * Layer that paints a solid rectangle using the layer's solid width, height and color. drawLayer
 * maps the four corners through the matrix and fills the resulting quadrilateral, with an alpha
 * that combines the color's own alpha, the transform opacity and the parent alpha. getBounds
 * reports the rectangle mapped through the base layer's bounds matrix. A color filter can be
 * attached through a value callback.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class RectangleContent extends BaseLayer {

    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final Paint paint = new LottiePaint();
    public final Path path = new Path();
    /**
     * Corner coordinates as x,y pairs: top-left, top-right, bottom-right, bottom-left.
     */
    public final float[] points = new float[8];
    public final RectF rect = new RectF();
    public final Layer shapeData;

    public RectangleContent(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
        shapeData = layer;
        // Alpha starts at zero and is set again on each draw.
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layer.solidColor);
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        super.getBounds(rectF, matrix, applyParents);
        rect.set(0.0f, 0.0f, (float) shapeData.solidWidth, (float) shapeData.solidHeight);
        boundsMatrix.mapRect(rect);
        // The base result is overwritten, so only the mapped rectangle is returned.
        rectF.set(rect);
    }

    @Override
    public <T> void addValueCallback(T t, LottieValueCallback<T> lottieValueCallback) {
        // Transform properties are applied first, and the color filter key is then handled on top.
        transform.applyValueCallback(t, lottieValueCallback);
        if (t == LottieProperty.COLOR_FILTER) {
            if (lottieValueCallback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new StaticKeyframeAnimation<>((LottieValueCallback<ColorFilter>) lottieValueCallback, null);
            }
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int parentAlpha) {
        int alpha = Color.alpha(shapeData.solidColor);
        // A fully transparent color skips drawing, and the paint keeps its previous alpha.
        if (alpha != 0) {
            BaseKeyframeAnimation<Integer, Integer> opacity = transform.opacity;
            // Example: color alpha 128, opacity 50 and parent alpha 255 give 128/255*50/100*1*255
            // = 64; a missing opacity animation counts as 100.
            int layerAlpha = (int) (alpha / 255.0f * (opacity == null ? 100 : opacity.getValue().intValue()) / 100.0f * (parentAlpha / 255.0f) * 255.0f);
            paint.setAlpha(layerAlpha);
            if (colorFilterAnimation != null) {
                paint.setColorFilter(colorFilterAnimation.getValue());
            }
            // Truncation can give 0 from positive inputs, such as color alpha 1 with opacity 50
            // (0.5 becomes 0), and then nothing is drawn.
            if (layerAlpha > 0) {
                points[0] = 0.0f;
                points[1] = 0.0f;
                points[2] = (float) shapeData.solidWidth;
                points[3] = 0.0f;
                points[4] = (float) shapeData.solidWidth;
                points[5] = (float) shapeData.solidHeight;
                points[6] = 0.0f;
                points[7] = (float) shapeData.solidHeight;
                // Mapping the corners themselves lets rotation and skew produce a quadrilateral
                // without transforming the canvas.
                matrix.mapPoints(points);
                path.reset();
                path.moveTo(points[0], points[1]);
                path.lineTo(points[2], points[3]);
                path.lineTo(points[4], points[5]);
                path.lineTo(points[6], points[7]);
                path.lineTo(points[0], points[1]);
                path.close();
                canvas.drawPath(path, paint);
            }
        }
    }
}
