/*
 * Keyframe animation with no keyframes whose value comes from the value callback on every getValue
 * call, fed the fixed value as both start and end value plus the current progress.
 */
package unnamed;

import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A value;

    public StaticKeyframeAnimation(LottieValueCallback<A> valueCallback, A tempValue) {
        // With an empty keyframe list, getEndProgress below fixes the range end at 1.
        super(Collections.emptyList());
        this.valueCallback = valueCallback;
        this.value = tempValue;
    }

    @Override // unnamed.BaseKeyframeAnimation
    public void notifyListeners() {
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override // unnamed.BaseKeyframeAnimation
    public float getEndProgress() {
        return 1.0f;
    }

    @Override // unnamed.BaseKeyframeAnimation
    public void setProgress(float progress) {
        // Stores progress without any keyframe lookup; getValue hands it to the callback.
        this.progress = progress;
    }

    @Override // unnamed.BaseKeyframeAnimation
    public A getValue() {
        LottieValueCallback<A> lottieValueCallback = this.valueCallback;
        A value = this.value;
        float progress = this.progress;
        // The callback must be non-null here; frame times are passed as 0 and progress fills all
        // three progress arguments.
        return lottieValueCallback.getValueInternal(0.0f, 0.0f, value, value, progress, progress, progress);
    }

    @Override // unnamed.BaseKeyframeAnimation
    public A getValue(Keyframe<K> keyframe, float progress) {
        // The keyframe argument is ignored.
        return getValue();
    }
}
