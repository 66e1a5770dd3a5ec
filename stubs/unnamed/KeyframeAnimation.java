// Stand-in for Lottie's BaseAnimatableValue (renamed copies' dependency): the parsed keyframes of one property,
// which createAnimation plays.
package unnamed;

import java.util.List;

public abstract class KeyframeAnimation<V, O> implements AnimatableValueSource<V, O> {
    public final List<Keyframe<V>> keyframes;

    public KeyframeAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }
}
