package unnamed;

import android.view.View;

/** Expand button of a junk row: shows or hides where the row's junk is. */
public class ExpandClickListener implements View.OnClickListener {
    public final JunkSubItem item;
    public final JunkHeaderHolder holder;

    public ExpandClickListener(JunkSubItem item, JunkHeaderHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        item.showDetail = !item.showDetail;
        String where = item.sortKey != null ? item.sortKey : item.packageName;
        holder.detailText.setText(where);
        holder.detailLayout.setVisibility(item.showDetail ? View.VISIBLE : View.GONE);
    }
}
