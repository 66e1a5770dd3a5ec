/*
 * Toggles the selected flag of a big-file list item, mirrors it on the row's select view, and
 * reports the new state to the adapter's selection listener along with the matching scanned item
 * and row position.
 */
package unnamed;

import android.view.View;

import com.lorlebex.antivirus.bigfile.activity.BigFilesSDKActivity;

public class BigFileSelectClickListener implements View.OnClickListener {
    public final BigFilesAdapter adapter;
    public final BigFileItem item;
    public final BigFilesAdapter.BigFileViewHolder holder;

    public BigFileSelectClickListener(BigFilesAdapter bigFilesAdapter, BigFileItem bigFileItem, BigFilesAdapter.BigFileViewHolder viewHolder) {
        this.adapter = bigFilesAdapter;
        this.item = bigFileItem;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BigFileItem bigFileItem = item;
        if (bigFileItem.selected) {
            bigFileItem.selected = false;
            holder.selectView.setSelected(false);
        } else {
            bigFileItem.selected = true;
            holder.selectView.setSelected(true);
        }
        // A position of -1 means the holder has no adapter position; reporting is skipped then,
        // and also when no listener is set, but the toggle above has already happened.
        if (adapter.selectionListener != null && holder.getAdapterPosition() != -1) {
            try {
                // The item is looked up by position in the static BigFilesSDKActivity.scannedItems
                // list, so that list must line up with the adapter's rows; an out-of-range lookup
                // or listener failure is logged, not thrown.
                adapter.selectionListener.onComplete(this.item.selected, BigFilesSDKActivity.scannedItems.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
    }
}
