// Stand-in for Lottie's AnimatableFloatValue (renamed copies' dependency): float keyframes, played linearly.
package unnamed;

import java.util.List;

public class AnimatableFloatValue extends KeyframeAnimation<Float, Float> {
    public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new KeyframeEvaluator<Float>(keyframes) {
            @Override
            public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
                return MathUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
            }
        };
    }
}
