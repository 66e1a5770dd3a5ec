/*
 * An animator listener that makes the given ImageView visible when the animation starts, so the
 * view appears with the animation's first frame.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;

public class ShowViewOnStartListener extends AnimatorListenerAdapter {

    public final ImageView view;

    public ShowViewOnStartListener(DesktopBoostActivity activity, ImageView imageView) {
        view = imageView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
        // The view is shown before the call reaches AnimatorListenerAdapter, whose default
        // onAnimationStart does nothing.
        super.onAnimationStart(animation);
    }
}
