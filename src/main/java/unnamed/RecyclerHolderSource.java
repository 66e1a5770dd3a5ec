package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Item animator that collects the rows being removed and runs their removal one after another in
 * HolderOrderComparator order; subclasses say how one row goes.
 */
public abstract class RecyclerHolderSource extends DefaultItemAnimator {
    private final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> removing = new ArrayList<>();

    /** Animates holder out, starting after delay ms; must call onRemoveEnd(holder) when done. */
    public abstract void animateRemoveNow(RecyclerView.ViewHolder holder, long delay);

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        Collections.sort(pendingRemovals, new HolderOrderComparator(this));
        long delay = 0L;
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            removing.add(holder);
            dispatchRemoveStarting(holder);
            animateRemoveNow(holder, delay);
            delay += getRemoveDuration() / 2;
        }
        pendingRemovals.clear();
        super.runPendingAnimations();
    }

    public void onRemoveEnd(RecyclerView.ViewHolder holder) {
        if (removing.remove(holder)) {
            holder.itemView.setAlpha(1f);
            holder.itemView.setScaleX(1f);
            holder.itemView.setScaleY(1f);
            dispatchRemoveFinished(holder);
            if (!isRunning()) {
                dispatchAnimationsFinished();
            }
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        item.itemView.animate().cancel();
        if (pendingRemovals.remove(item)) {
            dispatchRemoveFinished(item);
        }
        onRemoveEnd(item);
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(removing)) {
            endAnimation(holder);
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !removing.isEmpty() || super.isRunning();
    }
}
