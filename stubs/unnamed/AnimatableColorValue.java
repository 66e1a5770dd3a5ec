// Stand-in for Lottie's AnimatableColorValue (the color of the copies' ShapeFill): ARGB keyframes.
package unnamed;

import java.util.List;

public class AnimatableColorValue extends KeyframeAnimation<Integer, Integer> {
    public AnimatableColorValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new ColorKeyframeAnimation(keyframes);
    }
}
