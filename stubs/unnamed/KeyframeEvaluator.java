// Stand-in for Lottie's KeyframeAnimation (renamed copies' dependency): an animation whose keyframes hold values of
// the type it gives.
package unnamed;

import java.util.List;

public abstract class KeyframeEvaluator<T> extends BaseKeyframeAnimation<T, T> {
    public KeyframeEvaluator(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
