// Stand-in for Lottie's AnimatableFloatValue under the name ShapeLayerSpec uses.
package unnamed;

import java.util.List;

public class AnimatedFloatValue extends AnimatableFloatValue {
    public AnimatedFloatValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }
}
