// Stand-in for FlexibleAdapter: a RecyclerView adapter over RecyclerItems, each making and binding its
// own holder; expandable rows (JunkParent) show their sub rows below them.
package unnamed;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class JunkController extends SelectableAdapter {
    public List<RecyclerItem> items;
    private final SparseArray<RecyclerItem> prototypes = new SparseArray<>();

    public JunkController(List<? extends RecyclerItem> items) {
        this.items = new ArrayList<RecyclerItem>(items);
    }

    public RecyclerItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public List<RecyclerItem> getCurrentItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerItem item = items.get(position);
        prototypes.put(item.getLayoutId(), item);
        return item.getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return prototypes.get(viewType).createViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        items.get(position).bindViewHolder(this, holder, position, payloads);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /** Shows the sub rows of the parent at position; init skips the notifications. Returns how many. */
    public int expand(int position, boolean init) {
        RecyclerItem item = getItem(position);
        if (!(item instanceof JunkParent) || ((JunkParent) item).isExpanded()) {
            return 0;
        }
        JunkParent parent = (JunkParent) item;
        List<RecyclerItem> subs = new ArrayList<RecyclerItem>(parent.getSubItems());
        parent.setExpanded(true);
        items.addAll(position + 1, subs);
        if (!init) {
            notifyItemChanged(position, Payload.EXPANDED);
            notifyItemRangeInserted(position + 1, subs.size());
        }
        return subs.size();
    }

    /** Hides the sub rows of the parent at position. Returns how many rows went. */
    public int collapse(int position) {
        RecyclerItem item = getItem(position);
        if (!(item instanceof JunkParent) || !((JunkParent) item).isExpanded()) {
            return 0;
        }
        JunkParent parent = (JunkParent) item;
        parent.setExpanded(false);
        int count = 0;
        while (position + 1 < items.size() && parent.getSubItems().contains(items.get(position + 1))) {
            items.remove(position + 1);
            count++;
        }
        notifyItemChanged(position, Payload.COLLAPSED);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    public void removeItem(int position) {
        removeRange(position, 1, Payload.CHANGE);
    }

    /** Removes up to itemCount rows from positionStart; payload says why (for the parents' rebinding). */
    public void removeRange(int positionStart, int itemCount, Object payload) {
        int removed = 0;
        while (removed < itemCount && positionStart < items.size()) {
            items.remove(positionStart);
            removed++;
        }
        if (removed > 0) {
            notifyItemRangeRemoved(positionStart, removed);
        }
    }
}
