package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.Objects;

/**
 * The type Shimmer starter.
 */
public class ShimmerStarter implements Runnable {

  /**
   * The View.
   */
  public final View view;
  @Override
  public void run() {
    ((Shimmerable) view).setShimmering(true);
    // The width is read when run() executes. A view not yet laid out has width 0, so the sweep
    // covers no distance.
    float width = view.getWidth();

    ShimmerState state = this.state;

    Objects.requireNonNull(state);

    // ObjectAnimator drives "gradientX" by name, so the view needs a matching float setter. It
    // sweeps from 0 to the width.
    state.animator = ObjectAnimator.ofFloat(view, "gradientX", 0, width);
    // With infinite repeats, onAnimationEnd fires only when the animator is ended or cancelled
    // from outside.
    state.animator.setRepeatCount(ObjectAnimator.INFINITE);
    state.animator.setDuration(state.duration);
    state.animator.setStartDelay(0);
    state.animator.addListener(
        new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animator) {}

          @Override
          public void onAnimationEnd(Animator animator) {
            // Reset the dynamic shimmering state.
            ((Shimmerable) view).setShimmering(false);
            view.postInvalidateOnAnimation();

            // Clearing the reference marks that no shimmer animator is running for this state.
            state.animator = null;
          }

          @Override
          public void onAnimationCancel(Animator animator) {}

          @Override
          public void onAnimationRepeat(Animator animator) {}
        });

    Objects.requireNonNull(state);

    state.animator.start();
  }

  public final ShimmerState state;

  /**
   * Instantiates a new Shimmer starter.
   *
   * @param state the state
   * @param view  the view
   */
  public ShimmerStarter(ShimmerState state, View view) {
    this.state = state;
    this.view = view;
  }
}
