// Stand-in for Shimmer's animator holder (renamed copies' dependency): the running animator and the sweep duration.
package unnamed;

import android.animation.ObjectAnimator;

public class ShimmerState {
    public ObjectAnimator animator;
    public long duration = 1000;
}
