// Stand-in for Lottie's BaseLayer (renamed copies' dependency): draws one layer model through its transform and
// opacity, and advances the animations its contents register.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLayer implements DrawingContent, KeyPathVisitor, BaseKeyframeAnimation.AnimationListener {
    public final LottieDrawable lottieDrawable;
    public final Layer layerModel;
    public final TransformKeyframeAnimation transform;
    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();
    public final Matrix matrix = new Matrix();
    public final Matrix boundsMatrix = new Matrix();

    public BaseLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
        transform = new TransformKeyframeAnimation(
                layerModel.transform == null ? new AnimatableTransform() : layerModel.transform);
        transform.addAnimationsToLayer(this);
    }

    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void setProgress(float progress) {
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        matrix.set(parentMatrix);
        matrix.preConcat(transform.getMatrix());
        int opacity = transform.opacity == null ? 100 : transform.opacity.getValue();
        drawLayer(canvas, matrix, (int) (parentAlpha / 255f * opacity / 100f * 255));
    }

    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    /** Empties outBounds and leaves the layer's full matrix in boundsMatrix for subclasses to map their own. */
    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
        boundsMatrix.preConcat(transform.getMatrix());
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // A layer takes nothing from its siblings.
    }

    @Override
    public String getName() {
        return layerModel.name;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        transform.applyValueCallback(property, callback);
    }
}
