/*
 * Animator listener that reacts only to the animation's start. It shows the result activity's
 * background view and sets the umbrella, shadow, safe and status views to GONE. End, cancel and
 * repeat do nothing, so the views stay that way after the animation finishes.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusResultActivity;

public class ResultAnimatorListener implements Animator.AnimatorListener
{
    public final AntiVirusResultActivity activity;

    public ResultAnimatorListener(AntiVirusResultActivity act)
    {
        this.activity = act;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        this.activity.backgroundView.setVisibility(View.VISIBLE);
        this.activity.umbrellaImage.setVisibility(View.GONE);
        this.activity.shadowImage.setVisibility(View.GONE);
        this.activity.safeText.setVisibility(View.GONE);
        this.activity.statusText.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {

    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {

    }
}
