// Stand-in for Lottie's GradientStrokeContent (built by ShapeLayerSpec): strokes the paths after it with the
// spec's gradient, width, ends and joins (no dashes).
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public class ShapeLayerContent implements ContentElement, DrawingContent {
    public final ShapeLayerSpec spec;
    public final List<PathContent> paths = new ArrayList<>();
    private final BaseKeyframeAnimation<GradientColor, GradientColor> gradient;
    private final BaseKeyframeAnimation<Integer, Integer> opacity;
    private final BaseKeyframeAnimation<PointF, PointF> startPoint;
    private final BaseKeyframeAnimation<PointF, PointF> endPoint;
    private final BaseKeyframeAnimation<Float, Float> width;
    private final Paint paint = new LottiePaint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ShapeLayerContent(CompositionDrawable drawable, DrawLayer layer, ShapeLayerSpec spec) {
        this.spec = spec;
        gradient = spec.gradient.createAnimation();
        opacity = spec.opacity.createAnimation();
        startPoint = spec.startPoint.createAnimation();
        endPoint = spec.endPoint.createAnimation();
        width = spec.width.createAnimation();
        for (BaseKeyframeAnimation<?, ?> animation : new BaseKeyframeAnimation<?, ?>[] {gradient, opacity, startPoint, endPoint, width}) {
            layer.addAnimation(animation);
            animation.listeners.add(drawable::invalidateSelf);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(spec.lineCap.toPaintCap());
        paint.setStrokeJoin(spec.lineJoin.toPaintJoin());
        paint.setStrokeMiter(spec.miterLimit);
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (Content content : contentsAfter) {
            if (content instanceof PathContent) {
                paths.add((PathContent) content);
            }
        }
    }

    @Override
    public String getName() {
        return spec.name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (spec.hidden) {
            return;
        }
        buildPath(parentMatrix);
        float[] ends = {startPoint.getValue().x, startPoint.getValue().y, endPoint.getValue().x, endPoint.getValue().y};
        parentMatrix.mapPoints(ends);
        GradientColor colors = gradient.getValue();
        Shader shader = spec.gradientKind == GradientType.LINEAR
                ? new LinearGradient(ends[0], ends[1], ends[2], ends[3], colors.colors, colors.positions, Shader.TileMode.CLAMP)
                : new RadialGradient(ends[0], ends[1], Math.max(1f, (float) Math.hypot(ends[2] - ends[0], ends[3] - ends[1])),
                        colors.colors, colors.positions, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setStrokeWidth(width.getValue() * parentMatrix.mapRadius(1f));
        paint.setAlpha(MiscUtils.clamp((int) (parentAlpha / 255f * opacity.getValue() / 100f * 255), 0, 255));
        canvas.drawPath(path, paint);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        buildPath(parentMatrix);
        path.computeBounds(outBounds, false);
        float halfWidth = width.getValue() / 2f;
        outBounds.inset(-halfWidth - 1f, -halfWidth - 1f);
    }

    /** The outline of every collected path, mapped by parentMatrix. */
    private void buildPath(Matrix parentMatrix) {
        path.reset();
        for (PathContent content : paths) {
            path.addPath(content.getPath(), parentMatrix);
        }
    }
}
