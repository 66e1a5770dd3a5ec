// Stand-in for androidx ViewPropertyAnimatorListener (renamed copies' dependency): callbacks that pass the animated view.
package unnamed;

import android.view.View;

public interface AnimationListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);

    void onAnimationCancel(View view);
}
