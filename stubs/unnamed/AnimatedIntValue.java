package unnamed;

import java.util.List;

// Stand-in for Lottie's AnimatableIntegerValue under the name ShapeLayerSpec uses.
public class AnimatedIntValue extends AnimatableIntegerValue {
    public AnimatedIntValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
}
