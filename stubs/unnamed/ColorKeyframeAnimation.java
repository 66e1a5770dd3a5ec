// Stand-in for Lottie's ColorKeyframeAnimation (renamed copies' dependency): blends ARGB colors between keyframes.
package unnamed;

import java.util.List;

public class ColorKeyframeAnimation extends KeyframeEvaluator<Integer> {
    public ColorKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        int start = keyframe.startValue;
        int end = keyframe.endValue == null ? start : keyframe.endValue;
        if (valueCallback != null) {
            Integer value = valueCallback.getValueInternal(keyframe.startFrame,
                    keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame, start, end,
                    getLinearCurrentKeyframeProgress(), keyframeProgress, progress);
            if (value != null) {
                return value;
            }
        }
        return Interpolations.evaluateColor(Math.max(0f, Math.min(1f, keyframeProgress)), start, end);
    }
}
