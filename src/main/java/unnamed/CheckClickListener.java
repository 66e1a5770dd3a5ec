package unnamed;

import android.view.View;

/** Check box of a junk row: a fully selected row is cleared, any other becomes fully selected. */
public class CheckClickListener implements View.OnClickListener {
    public final JunkSubItem item;
    public final JunkHeaderHolder holder;
    public final JunkController adapter;
    public final int position;

    public CheckClickListener(JunkSubItem item, JunkHeaderHolder holder, JunkController adapter, int position) {
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        toggle(item);
        if (adapter instanceof JunkAdapter) {
            ((JunkAdapter) adapter).onItemChecked(item);
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    /** Flips the row's selection; a cache row's paths follow it. */
    public static void toggle(JunkSubItem item) {
        item.checkState = item.checkState == 0 ? 1 : 0;
        for (JunkSubItem2 child : item.children) {
            child.checked = item.checkState == 0;
        }
    }
}
