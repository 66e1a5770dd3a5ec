// Stand-in for Lottie's AnimatableScaleValue (renamed copies' dependency): scale keyframes, played linearly.
package unnamed;

import java.util.List;

public class AnimatableScaleValue extends KeyframeAnimation<ScaleXY, ScaleXY> {
    public AnimatableScaleValue(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
        return new KeyframeEvaluator<ScaleXY>(keyframes) {
            private final ScaleXY scale = new ScaleXY();

            @Override
            public ScaleXY getValue(Keyframe<ScaleXY> keyframe, float keyframeProgress) {
                scale.x = MathUtils.lerp(keyframe.startValue.x, keyframe.endValue.x, keyframeProgress);
                scale.y = MathUtils.lerp(keyframe.startValue.y, keyframe.endValue.y, keyframeProgress);
                return scale;
            }
        };
    }
}
