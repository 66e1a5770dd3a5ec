package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list item animator whose added rows rise 20% of their height while fading in (300 ms);
 * removals, moves and changes are DefaultItemAnimator's. ViewHolderAnimatorListener reports each
 * finished row and the end of all animations.
 */
public class ListItemAnimator extends DefaultItemAnimator {

    /** A row whose add animation is waiting for runPendingAnimations or running. */
    public static class AnimationInfo {
        public final RecyclerView.ViewHolder viewHolder;
        public final Animator animator;

        public AnimationInfo(RecyclerView.ViewHolder viewHolder, Animator animator) {
            this.viewHolder = viewHolder;
            this.animator = animator;
        }
    }

    public final List<AnimationInfo> pendingAdds = new ArrayList<>();
    public final Map<RecyclerView.ViewHolder, Animator> runningAnimations = new HashMap<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        View view = holder.itemView;
        view.setAlpha(0f);
        view.setTranslationY(view.getHeight() * 0.2f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(view, "translationY", view.getHeight() * 0.2f, 0f));
        set.setDuration(300L);
        AnimationInfo info = new AnimationInfo(holder, set);
        set.addListener(new ViewHolderAnimatorListener(this, info));
        pendingAdds.add(info);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        List<AnimationInfo> adds = new ArrayList<>(pendingAdds);
        pendingAdds.clear();
        for (AnimationInfo info : adds) {
            runningAnimations.put(info.viewHolder, info.animator);
            info.animator.start();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        for (int i = pendingAdds.size() - 1; i >= 0; i--) {
            if (pendingAdds.get(i).viewHolder == holder) {
                pendingAdds.remove(i);
                reset(holder);
                dispatchAnimationFinished(holder);
            }
        }
        Animator running = runningAnimations.get(holder);
        if (running != null) {
            reset(holder);
            running.cancel();
        }
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        for (AnimationInfo info : new ArrayList<>(pendingAdds)) {
            endAnimation(info.viewHolder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningAnimations.keySet())) {
            endAnimation(holder);
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdds.isEmpty() || !runningAnimations.isEmpty() || super.isRunning();
    }

    private static void reset(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(1f);
        holder.itemView.setTranslationY(0f);
    }
}
