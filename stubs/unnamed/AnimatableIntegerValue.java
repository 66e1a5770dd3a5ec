// Stand-in for Lottie's AnimatableIntegerValue (renamed copies' dependency): integer keyframes (opacity), played
// linearly.
package unnamed;

import java.util.List;

public class AnimatableIntegerValue extends KeyframeAnimation<Integer, Integer> {
    public AnimatableIntegerValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new KeyframeEvaluator<Integer>(keyframes) {
            @Override
            public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
                return Math.round(MathUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress));
            }
        };
    }
}
