/*
 * Keyframe evaluator that returns each keyframe's start value unchanged and ignores progress, so
 * values jump from keyframe to keyframe.
 */
package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation
        extends KeyframeEvaluator {

    public ShapeKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        return (TextDocument) keyframe.startValue;
    }
}
