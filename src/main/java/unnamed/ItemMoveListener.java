package unnamed;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

/**
 * Swipe handling of a list: an item swiped sideways is removed by its adapter (when the adapter
 * supports it); items are not reordered by dragging.
 */
public class ItemMoveListener implements OnItemMoveListener {

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        return false;
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        ViewParent parent = srcHolder.itemView.getParent();
        int position = srcHolder.getAdapterPosition();
        if (parent instanceof RecyclerView && position != RecyclerView.NO_POSITION) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) parent).getAdapter();
            if (adapter instanceof SwipeActions.Removable) {
                ((SwipeActions.Removable) adapter).removeItem(position);
            }
        }
    }
}
