/*
 * Listens to one item animation of a ListItemAnimator. When the animation ends, it reports that
 * holder as finished and drops it from runningAnimations. If the animator then reports nothing
 * running, it signals that all animations are done. Starting the animation only null-checks the
 * owner.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class ViewHolderAnimatorListener extends AnimatorListenerAdapter {
    public final ListItemAnimator.AnimationInfo holder;
    public final ListItemAnimator owner;

    public ViewHolderAnimatorListener(ListItemAnimator itemAnimator, ListItemAnimator.AnimationInfo info) {
        super();
        this.owner = itemAnimator;
        this.holder = info;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.dispatchAnimationFinished(this.holder.viewHolder);
        this.owner.runningAnimations.remove(this.holder.viewHolder);
        if (!this.owner.isRunning()) {
            this.owner.dispatchAnimationsFinished();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        ListItemAnimator owner = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder.viewHolder;
        Objects.requireNonNull(owner);
    }
}
