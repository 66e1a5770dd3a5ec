// Stand-in for Lottie's AnimatablePathValue / AnimatableSplitDimensionPathValue (renamed copies' dependency): a
// position given as point keyframes, or as separate x and y values.
package unnamed;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

public class AnimatablePathValue extends KeyframeAnimation<PointF, PointF> {
    public final AnimatableFloatValue x;
    public final AnimatableFloatValue y;

    public AnimatablePathValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
        x = null;
        y = null;
    }

    public AnimatablePathValue(AnimatableFloatValue x, AnimatableFloatValue y) {
        super(Collections.<Keyframe<PointF>>emptyList());
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean isStatic() {
        return x == null ? super.isStatic() : x.isStatic() && y.isStatic();
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        if (x != null) {
            return new SplitPositionAnimation(x.createAnimation(), y.createAnimation());
        }
        return AnimatablePointValue.animate(keyframes);
    }
}
