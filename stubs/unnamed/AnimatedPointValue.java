package unnamed;

import android.graphics.PointF;

import java.util.List;

// Stand-in for Lottie's AnimatablePointValue under the name ShapeLayerSpec uses.
public class AnimatedPointValue extends AnimatablePointValue {
    public AnimatedPointValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }
}
