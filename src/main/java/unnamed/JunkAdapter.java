package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The scan list of JunkScanSDKActivity: its junk groups, each expandable to its rows. Selection
 * changes go to the listener (the activity).
 */
public class JunkAdapter extends JunkController {
    /** The screen that recounts the totals when the selection changes. */
    public interface Listener {
        void applySelection(JunkGroup group);

        void recalculateTotals();
    }

    public final ArrayList<JunkGroup> groups;
    public Listener listener;

    public JunkAdapter(ArrayList<JunkGroup> groups) {
        super(groups);
        this.groups = groups;
    }

    public ArrayList<JunkGroup> getGroups() {
        return groups;
    }

    /** A group is selected when all its rows are. */
    public boolean isGroupSelected(JunkGroup group) {
        return group.checkState == 0;
    }

    public boolean isItemHidden(RecyclerItem item) {
        return item.isHidden();
    }

    /** Orders rows by size, largest first. */
    public void sortItems(List<RecyclerItem> rows) {
        Collections.sort(rows, new Comparator<RecyclerItem>() {
            @Override
            public int compare(RecyclerItem first, RecyclerItem second) {
                long a = sizeOf(first);
                long b = sizeOf(second);
                return a == b ? 0 : a > b ? -1 : 1;
            }
        });
    }

    private static long sizeOf(RecyclerItem item) {
        if (item instanceof JunkGroup) {
            return ((JunkGroup) item).size;
        }
        return item instanceof JunkSubItem ? ((JunkSubItem) item).size : 0L;
    }

    /** A row's selection changed: its group's state follows (0 all, 1 none, 2 some) and totals are recounted. */
    public void onItemChecked(JunkSubItem item) {
        for (JunkGroup group : groups) {
            if (!group.items.contains(item)) {
                continue;
            }
            int all = 0;
            int none = 0;
            for (JunkSubItem row : group.items) {
                if (row.checkState == 0) {
                    all++;
                } else if (row.checkState == 1) {
                    none++;
                }
            }
            group.checkState = all == group.items.size() ? 0 : none == group.items.size() ? 1 : 2;
        }
        if (listener != null) {
            listener.recalculateTotals();
        }
        notifyDataSetChanged();
    }
}
