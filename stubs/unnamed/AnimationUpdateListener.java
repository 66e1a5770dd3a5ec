// Stand-in for androidx ViewPropertyAnimatorUpdateListener (renamed copies' dependency).
package unnamed;

import android.view.View;

public interface AnimationUpdateListener {
    void onAnimationUpdate(View view);
}
