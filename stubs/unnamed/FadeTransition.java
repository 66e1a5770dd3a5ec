package unnamed;

import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;

// Stand-in for Glide's DrawableCrossFadeTransition (renamed FadeTransition): the real one under that name.
public class FadeTransition extends DrawableCrossFadeTransition {
    public FadeTransition(int duration, boolean isCrossFadeEnabled) {
        super(duration, isCrossFadeEnabled);
    }
}
