/*
 * Item animator for a RecyclerView that slides added items in from the left and removed items out
 * to the right, each with a fade. It returns false for moves and changes, so it animates neither.
 * animateAdd and animateRemove only queue holders, and runPendingAnimations starts the queued
 * animations, staggered by position. A holder leaves its queue, and is reported finished to the
 * RecyclerView, when its own animation ends. The optional callback fires each time the remove
 * queue becomes empty.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecyclerItemAnimator extends SimpleItemAnimator {

    /**
     * Holders queued by animateAdd. Each stays here until its enter animation ends, which keeps
     * isRunning true meanwhile.
     */
    public List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    /**
     * The holders in pendingAdds whose enter animation has started, so a later run leaves them be.
     */
    public Set<RecyclerView.ViewHolder> runningAdds = new HashSet<>();
    /**
     * Holders queued for removal, keyed by their tagged position; on a clash the key moves up to
     * the next free number.
     */
    public HashMap<Integer, RecyclerView.ViewHolder> pendingRemoves = new HashMap<>();

    public interface AnimationEndCallback{ void onAnimationEnd(); }

    /**
     * Optional callback, notified when pendingRemoves becomes empty; it stays null with the
     * no-argument constructor.
     */
    public AnimationEndCallback listener;

    public RecyclerItemAnimator(AnimationEndCallback listener) {
        this.listener = listener;
    }

    public RecyclerItemAnimator() {
    }

    @Override
    public boolean isRunning() {
        // True while any add or remove is queued or still animating, since entries leave their
        // queues only when their animation ends.
        return !pendingAdds.isEmpty() || !pendingRemoves.isEmpty();
    }

    @Override
    public void runPendingAnimations() {
        if (!pendingAdds.isEmpty()) {
            for (final RecyclerView.ViewHolder holder : pendingAdds)
            {
                // Also keeps a holder queued twice in pendingAdds from starting twice in the same
                // pass.
                if (!runningAdds.add(holder)) {
                    continue;
                }
                final View itemView = holder.itemView;

                // Pivot at the center of the item view
                itemView.setPivotX(itemView.getMeasuredWidth() / 2);
                itemView.setPivotY(itemView.getMeasuredHeight() / 2);
                // animateRemove later reads this Integer tag as the removal key, so a view must
                // carry such a tag before it is removed.
                itemView.setTag(holder.getLayoutPosition());

                AnimatorSet enterAnimationSet = new AnimatorSet();

                // Whatever its name, this moves translationX from minus the measured width to 0,
                // so the item slides in from the left.
                ObjectAnimator translateY = ObjectAnimator.ofFloat(itemView,
                        "translationX", (float) -itemView.getMeasuredWidth(), 0F);

                // Fades from the current alpha, which animateAdd set to 0, up to 1.
                ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(itemView, "alpha", itemView.getAlpha(), 1f);

                enterAnimationSet.playTogether(translateY, fadeInAnim);

                enterAnimationSet.setTarget(itemView);
                enterAnimationSet.setDuration(300);
                enterAnimationSet.setInterpolator(new AccelerateDecelerateInterpolator());
                // Staggers rows by 30 ms each, e.g. the item at position 4 starts after 4 × 300 /
                // 10 = 120 ms.
                enterAnimationSet.setStartDelay(holder.getLayoutPosition() * 300 / 10);

                enterAnimationSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Dropping the holder from both sets here lets isRunning turn false once
                        // every enter animation has ended. dispatchAddFinished then reports the
                        // add to the RecyclerView.
                        pendingAdds.remove(holder);
                        runningAdds.remove(holder);
                        dispatchAddFinished(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                });

                enterAnimationSet.start();
            }
        }

        if (!pendingRemoves.isEmpty()) {
            Set<Integer> removeItems = pendingRemoves.keySet();
            List<Integer> sortedList = new ArrayList<>(removeItems);
            // Sorting starts the removals in ascending key order; each one's start delay also
            // grows with its key.
            Collections.sort(sortedList);
            for (int i = 0; i < sortedList.size(); i++) {
                final int key = sortedList.get(i);
                final RecyclerView.ViewHolder holder = pendingRemoves.get(key);
                if (holder != null) {
                    final View itemView = holder.itemView;

                    // Pivot at the center of the item view
                    itemView.setPivotX(itemView.getMeasuredWidth() / 2);
                    itemView.setPivotY(itemView.getMeasuredHeight() / 2);
                    itemView.setTag(holder.getLayoutPosition());

                    AnimatorSet removeAnimationSet = new AnimatorSet();
                    // Whatever its name, this moves translationX from 0 to the measured width, off
                    // to the right; the next animator does the fade from 1 to 0.
                    ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(itemView,
                            "translationX",0, itemView.getMeasuredWidth());

                    ObjectAnimator scale = ObjectAnimator.ofFloat(itemView, "alpha", 1F, 0f);

                    removeAnimationSet.playTogether(fadeOutAnim, scale);

                    removeAnimationSet.setTarget(itemView);
                    removeAnimationSet.setDuration(300);
                    removeAnimationSet.setInterpolator(new AccelerateDecelerateInterpolator());
                    // The delay uses the queue key, not the current position, e.g. key 5 waits 5 ×
                    // 300 / 10 = 150 ms.
                    removeAnimationSet.setStartDelay(key * 300 / 10);
                    removeAnimationSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The view is hidden once the slide ends, then handed back to the
                            // RecyclerView, which detaches and recycles it.
                            holder.itemView.setVisibility(View.GONE);
                            pendingRemoves.remove(key);
                            dispatchRemoveFinished(holder);
                            // Fires when the last queued removal finishes, e.g. after the third of
                            // three queued together.
                            if (pendingRemoves.size() == 0 && listener != null) {
                                listener.onAnimationEnd();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                    });

                    removeAnimationSet.start();
                } else {
                    pendingRemoves.remove(i);
                    if (pendingRemoves.size() == 0 && listener != null){
                        listener.onAnimationEnd();
                    }

                }
            }
        }
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Sets the fade's starting point, because the enter animation reads the current alpha. It
        // also keeps the item invisible during its start delay.
        holder.itemView.setAlpha(0);
        // ArrayList.add returns true, which asks the RecyclerView to call runPendingAnimations.
        return pendingAdds.add(holder);

    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        final int key = (int) holder.itemView.getTag();
        try {
            // Find the first free slot starting at the holder's tagged position
            int i;
            // Probes upward for a free key, e.g. with keys 3 and 4 taken, a holder tagged 3 is
            // stored at 5.
            for (i = (int)holder.itemView.getTag(); pendingRemoves.containsKey(i); i++) {
            }

            pendingRemoves.put(i, holder);
        } catch (Exception e) {
        }
        // Returns true so the RecyclerView calls runPendingAnimations.
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Returning false means no animation runs for a move and no pending run is requested for
        // it.
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return false;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {

    }

    @Override
    public void endAnimations() {

    }
}
