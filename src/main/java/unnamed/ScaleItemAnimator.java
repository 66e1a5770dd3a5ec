package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/** Removed rows shrink and fade away, one after another, with the given interpolator. */
public class ScaleItemAnimator extends RecyclerHolderSource {
    public final TimeInterpolator interpolator;

    public ScaleItemAnimator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void animateRemoveNow(final RecyclerView.ViewHolder holder, long delay) {
        holder.itemView.animate().scaleX(0f).scaleY(0f).alpha(0f).setStartDelay(delay)
                .setDuration(getRemoveDuration()).setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        holder.itemView.animate().setListener(null);
                        onRemoveEnd(holder);
                    }
                }).start();
    }
}
