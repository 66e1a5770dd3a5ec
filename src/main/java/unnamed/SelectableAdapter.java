/*
 * Tracks selected adapter positions and mirrors them onto bound views as the activated state;
 * isSelected and removeSelection read and edit the same set that binding reads. The layout manager
 * is looked up lazily from recyclerView, which must be set before getFlexibleLayoutManager is
 * called.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public abstract class SelectableAdapter extends RecyclerView.Adapter {
    /**
     * Synchronized sorted set, so positions iterate in ascending order and may be changed from
     * other threads.
     */
    public final Set<Integer> selectedPositions;
    public LayoutManagerAdapter layoutManager;
    public final Set<SelectableViewHolder> activeHolders;
    public FlexibleLogger logger;
    public RecyclerView recyclerView;
    public FlexibleHelper flexibleHelper;

    public SelectableAdapter() {
        // Sets the shared default tag when none exists, so every adapter's logger uses the same
        // tag.
        final String string = FlexibleConstants.tag == null ? (FlexibleConstants.tag = "FlexibleAdapter") : FlexibleConstants.tag;
        this.logger = new FlexibleLogger(string);
        this.selectedPositions = Collections.synchronizedSet(new TreeSet<Integer>());
        this.activeHolders = new HashSet<SelectableViewHolder>();
        this.flexibleHelper = new FlexibleHelper();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i, final List list) {

        if (holder instanceof SelectableViewHolder) {

            final SelectableViewHolder selectableViewHolder = (SelectableViewHolder) holder;
            selectableViewHolder.getActivationView().setActivated(this.selectedPositions.contains(i));
            // Elevation changes only when the holder's activation elevation is positive: it is
            // raised to that value when activated and reset to 0 otherwise.
            if (selectableViewHolder.getActivationView().isActivated() && selectableViewHolder.getActivationElevation() > 0.0f) {
                ViewCompat.setElevation(selectableViewHolder.getActivationView(), selectableViewHolder.getActivationElevation());
            } else if (selectableViewHolder.getActivationElevation() > 0.0f) {
                ViewCompat.setElevation(selectableViewHolder.getActivationView(), 0.0f);
            }
            this.activeHolders.add(selectableViewHolder);
        } else {
            holder.itemView.setActivated(this.selectedPositions.contains(i));
        }
    }


    public boolean isSelected(final int i) {
        return this.selectedPositions.contains(i);
    }

    public final boolean removeSelection(final int i) {
        // Boxes i and removes that value; returns false when the position was not selected.
        return this.selectedPositions.remove(i);
    }

    public LayoutManagerAdapter getFlexibleLayoutManager() {

        // Cached after the first non-null result; with no layout manager set, null is returned and
        // the lookup repeats on the next call, and any other layout manager is wrapped in
        // FallbackLayoutManager.
        if (this.layoutManager == null) {
            final RecyclerView.LayoutManager layout = this.recyclerView.getLayoutManager();
            if (layout instanceof LayoutManagerAdapter) {
                this.layoutManager = (LayoutManagerAdapter) layout;
            } else if (layout != null) {
                this.layoutManager = new FallbackLayoutManager(this.recyclerView);
            }
        }
        return this.layoutManager;
    }
}
