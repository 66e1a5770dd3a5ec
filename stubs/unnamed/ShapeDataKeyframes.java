// Stand-in for Lottie's AnimatableShapeValue (renamed copies' dependency): outline keyframes held as Paths. Android
// cannot morph one Path into another here, so a keyframe shows its start outline until it ends.
package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapeDataKeyframes extends KeyframeAnimation<Path, Path> {
    public ShapeDataKeyframes(List<Keyframe<Path>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Path, Path> createAnimation() {
        return new KeyframeEvaluator<Path>(keyframes) {
            @Override
            public Path getValue(Keyframe<Path> keyframe, float keyframeProgress) {
                return keyframeProgress < 1f ? keyframe.startValue : keyframe.endValue;
            }
        };
    }
}
