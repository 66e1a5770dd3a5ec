/*
 * Sorts RecyclerView view holders. Two header holders, or two group holders, compare by their
 * order field, lower first. Any other pair compares by item id with the larger id first. The
 * source passed to the constructor is not stored.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

public class HolderOrderComparator implements Comparator {
    public HolderOrderComparator(RecyclerHolderSource source) {
    }

    @Override
    public int compare(Object first, Object second) {
        RecyclerView.ViewHolder firstHolder = (RecyclerView.ViewHolder) first;
        RecyclerView.ViewHolder secondHolder = (RecyclerView.ViewHolder) second;
        int result;
        if (firstHolder instanceof JunkHeaderHolder && secondHolder instanceof JunkHeaderHolder) {
            result = ((JunkHeaderHolder) firstHolder).order - ((JunkHeaderHolder) secondHolder).order;
        } else if (firstHolder instanceof JunkGroup.JunkGroupHolder && secondHolder instanceof JunkGroup.JunkGroupHolder) {
            result = ((JunkGroup.JunkGroupHolder) firstHolder).order - ((JunkGroup.JunkGroupHolder) secondHolder).order;
        } else {
            // Second minus first gives descending order: ids 5 and 9 give 9 - 5 = 4, so the holder
            // with id 5 sorts after the one with id 9. Mixed pairs, such as a header against a
            // group, also end up here.
            result = (int) (secondHolder.getItemId() - firstHolder.getItemId());
        }

        return result;
    }
}
