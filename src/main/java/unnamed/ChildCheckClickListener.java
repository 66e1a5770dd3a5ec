package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/** Check area of a cache row's path list: selects or clears the whole row, as its check box does. */
public class ChildCheckClickListener implements View.OnClickListener {
    public final JunkSubItem item;

    public ChildCheckClickListener(JunkSubItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CheckClickListener.toggle(item);
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        if (parent != null && ((RecyclerView) parent).getAdapter() instanceof JunkAdapter) {
            ((JunkAdapter) ((RecyclerView) parent).getAdapter()).onItemChecked(item);
        }
    }
}
