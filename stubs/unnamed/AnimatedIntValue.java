// Stand-in for Lottie's AnimatableIntegerValue under the name ShapeLayerSpec uses.
package unnamed;

import java.util.List;

public class AnimatedIntValue extends AnimatableIntegerValue {
    public AnimatedIntValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
}
