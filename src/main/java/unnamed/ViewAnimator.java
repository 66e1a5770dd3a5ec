/*
 * Fluent wrapper around a view's ViewPropertyAnimator that holds the view only weakly. Each call
 * looks the view up again and, once the view has been collected, does nothing, yet setters still
 * return this so a chain never fails. All calls act on the animator that belongs to the view, so
 * settings are made first and start2 runs them, while cancel2 stops them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    /**
     * Weak so that an animator kept after its view is gone does not keep the view alive.
     */
    public WeakReference<View> viewRef;
    public int layerType = -1;

    public ViewAnimator(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public ViewAnimator alpha2(float value) {
        View view = this.viewRef.get();
        if (null != view) {
            view.animate().alpha((value));
        }
        return this;
    }

    /**
     * Stops pending and running animations on the view; it returns nothing, so it ends a chain.
     */
    public void cancel2() {
        View view = this.viewRef.get();
        if (null != view) {
            view.animate().cancel();
        }
    }

    public ViewAnimator duration(long duration) {
        View view = this.viewRef.get();
        if (null != view) {
            view.animate().setDuration(duration);
        }
        return this;
    }

    public ViewAnimator interpolator(Interpolator interpolator) {
        View refView = this.viewRef.get();
        if (null != refView) {
            refView.animate().setInterpolator(interpolator);
        }
        return this;
    }

    public ViewAnimator listener(AnimationListener listener) {
        View view = this.viewRef.get();
        if (null != view) {
            bindListener(view, listener);
        }
        return this;
    }

    /**
     * Wraps the listener so each callback receives the view rather than the Animator; a null
     * listener clears any listener set earlier, because the view's animator holds a single
     * listener.
     */
    public final void bindListener(final View view, final AnimationListener listener) {
        if (null != listener) {
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animator) {
                    listener.onAnimationCancel(view);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    listener.onAnimationEnd(view);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    listener.onAnimationStart(view);
                }
            });
        } else {
            view.animate().setListener(null);
        }
    }

    public ViewAnimator startDelay(long delay) {
        View view = this.viewRef.get();
        if (null != view) {
            view.animate().setStartDelay(delay);
        }
        return this;
    }

    public ViewAnimator updateListener(final AnimationUpdateListener listener) {
        final View view = this.viewRef.get();
        if (null != view) {
            // Stays null when no listener is given, which clears a previously set update listener.
            ValueAnimator.AnimatorUpdateListener animatorUpdateListener = null;
            if (null != listener) {
                // Precondition: listener must be an AnimatedContainerHost.ContainerInvalidator,
                // because every frame casts it and reads its host's container view; the
                // ValueAnimator argument is unused.
                animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // The only update listener in use redraws the parent of its host's container view
                        View parentView = (View) ((AnimatedContainerHost.ContainerInvalidator) listener).this$0.containerView.getParent();
                        parentView.invalidate();
                    }
                };
            }
            view.animate().setUpdateListener(animatorUpdateListener);
        }
        return this;
    }

    /**
     * Starts the pending animation at once instead of on the next frame; with no view nothing
     * happens.
     */
    public void start2() {
        View view = this.viewRef.get();
        if (null != view) {
            view.animate().start();
        }
    }

    public ViewAnimator translationX2(float translationX) {
        View view = this.viewRef.get();
        if (null != view) {
            view.animate().translationX(translationX);
        }
        return this;
    }

    public ViewAnimator translationY2(float translationY) {
        View view = this.viewRef.get();
        if (null != view) {
            view.animate().translationY(translationY);
        }
        return this;
    }

}
