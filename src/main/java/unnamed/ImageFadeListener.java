/*
 * Ends the fade of one boost icon by hiding its view. Once the last icon in the activity's icon
 * list has finished, it checks the junk items. If none remain, or this icon's tag matches the host
 * position minus one, it fades out the cooler image, both text lines and the app container
 * together. Otherwise it shows the next batch of junk icons.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;
import com.lorlebex.antivirusfree.R;

public class ImageFadeListener implements Animation.AnimationListener {
    public final BoostAnimationCallback host;
    public final ImageView view;
    public final int index;
    public final Long tag;

    public ImageFadeListener(BoostAnimationCallback host, ImageView view, int index, Long tag) {
        this.host = host;
        this.view = view;
        this.index = index;
        this.tag = tag;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
        // Clearing the finished animation detaches it from the now hidden view.
        view.clearAnimation();
        // Only the listener of the final icon in the list goes on to decide the next step.
        if (index == host.activity.iconViews.size() - 1) {
            if (host.activity.junkItems.size() == 0 || tag == host.position - 1) {
                DesktopBoostActivity activity = host.activity;
                ObjectAnimator alpha1 = ObjectAnimator.ofFloat(activity.findViewById(R.id.iv_cooler), "Alpha", 1f, 0f);
                ObjectAnimator alpha2 = ObjectAnimator
                        .ofFloat(activity.line1Text, "Alpha", 1f, 0f);
                ObjectAnimator alpha3 = ObjectAnimator
                        .ofFloat(activity.line2Text, "Alpha", 1f, 0f);

                ObjectAnimator boosterAlpha = ObjectAnimator.ofFloat(activity.appContainer, "Alpha", 1f, 0f);
                AnimatorSet set = new AnimatorSet();
                // All four alpha animations run from 1 to 0 in parallel. BoostAnimationListener
                // receives the set's events.
                set.playTogether(alpha1, alpha2, alpha3, boosterAlpha);
                set.addListener(new BoostAnimationListener(activity));
                set.start();
                // The running set is added to the activity's animators list.
                activity.animators.add(set);
            } else {
                DesktopBoostActivity.showJunkIcons(host.activity);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
