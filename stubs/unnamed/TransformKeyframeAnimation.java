// Stand-in for Lottie's TransformKeyframeAnimation (the transform a BaseLayer plays): anchor, position, scale,
// rotation and opacity, any of them absent.
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

public class TransformKeyframeAnimation {
    public final BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    public final BaseKeyframeAnimation<PointF, PointF> position;
    public final BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    public final BaseKeyframeAnimation<Float, Float> rotation;
    public final BaseKeyframeAnimation<Integer, Integer> opacity;
    private final Matrix matrix = new Matrix();

    public TransformKeyframeAnimation(AnimatableTransform transform) {
        anchorPoint = transform.anchorPoint == null ? null : transform.anchorPoint.createAnimation();
        position = transform.position == null ? null : transform.position.createAnimation();
        scale = transform.scale == null ? null : transform.scale.createAnimation();
        rotation = transform.rotation == null ? null : transform.rotation.createAnimation();
        opacity = transform.opacity == null ? null : transform.opacity.createAnimation();
    }

    public void addAnimationsToLayer(BaseLayer layer) {
        for (BaseKeyframeAnimation<?, ?> animation : new BaseKeyframeAnimation<?, ?>[] {anchorPoint, position, scale, rotation, opacity}) {
            if (animation != null) {
                layer.addAnimation(animation);
                animation.listeners.add(layer);
            }
        }
    }

    public Matrix getMatrix() {
        matrix.reset();
        if (position != null) {
            PointF point = position.getValue();
            matrix.preTranslate(point.x, point.y);
        }
        if (rotation != null) {
            matrix.preRotate(rotation.getValue());
        }
        if (scale != null) {
            ScaleXY scaleXY = scale.getValue();
            matrix.preScale(scaleXY.x, scaleXY.y);
        }
        if (anchorPoint != null) {
            PointF anchor = anchorPoint.getValue();
            matrix.preTranslate(-anchor.x, -anchor.y);
        }
        return matrix;
    }

    @SuppressWarnings("unchecked")
    public <T> boolean applyValueCallback(T property, LottieValueCallback<T> callback) {
        if (property == LottieProperty.TRANSFORM_OPACITY && opacity != null) {
            opacity.valueCallback = (LottieValueCallback<Integer>) callback;
        } else if (property == LottieProperty.TRANSFORM_POSITION && position != null) {
            position.valueCallback = (LottieValueCallback<PointF>) callback;
        } else if (property == LottieProperty.TRANSFORM_ANCHOR_POINT && anchorPoint != null) {
            anchorPoint.valueCallback = (LottieValueCallback<PointF>) callback;
        } else if (property == LottieProperty.TRANSFORM_ROTATION && rotation != null) {
            rotation.valueCallback = (LottieValueCallback<Float>) callback;
        } else {
            return false;
        }
        return true;
    }
}
