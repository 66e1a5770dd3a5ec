/*
 * Callback for a fling between two motion events, given its velocities.
 */
package unnamed;

import android.view.MotionEvent;

public interface FlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
