// Stand-in for Lottie's AnimatablePointValue (renamed copies' dependency): point keyframes, played linearly.
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePointValue extends KeyframeAnimation<PointF, PointF> {
    public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return animate(keyframes);
    }

    /** Plays point keyframes; the returned animation reuses one PointF for its values. */
    static BaseKeyframeAnimation<PointF, PointF> animate(List<Keyframe<PointF>> keyframes) {
        return new KeyframeEvaluator<PointF>(keyframes) {
            private final PointF point = new PointF();

            @Override
            public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
                point.set(MathUtils.lerp(keyframe.startValue.x, keyframe.endValue.x, keyframeProgress),
                        MathUtils.lerp(keyframe.startValue.y, keyframe.endValue.y, keyframeProgress));
                return point;
            }
        };
    }
}
