// Stand-in for Lottie's AnimatablePointValue under the name ShapeLayerSpec uses.
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatedPointValue extends AnimatablePointValue {
    public AnimatedPointValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }
}
