package unnamed;

import android.view.View;

/**
 * Toggles a row's selection and keeps the fragment's selected list, count, total size and labels
 * in step.
 */
public class SelectItemClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final AppViewHolder holder;

    public SelectItemClickListener(AppListAdapter adapter, AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        // The check mark flips even when the row has no adapter position.
        if (holder.checkView.isSelected()) {
            holder.checkView.setSelected(false);
        } else {
            holder.checkView.setSelected(true);
        }
        final int pos;
        // -1 means the holder is not bound to an adapter position, so no item state is touched.
        if ((pos = this.holder.getAdapterPosition()) != -1) {
            final AppListFragment fragment = ((AppListFragment.ItemCallback) this.adapter.listener).fragment;
            try {
                if (fragment.items.get(pos).selected) {
                    fragment.items.get(pos).selected = false;
                    fragment.selectedItems.remove(fragment.items.get(pos));
                    fragment.selectedCount--;
                    fragment.selectedSize -= fragment.items.get(pos).size;
                    // When the last item is deselected, the size is reset to exactly 0 and both
                    // labels show zero.
                    if (fragment.selectedCount == 0) {
                        fragment.actionButton.setSelected(false);
                        AppListFragment.onSelectionCleared(fragment);
                        fragment.countText.setText("0");
                        fragment.sizeText.setText("0KB");
                        fragment.selectedSize = 0L;
                    } else {
                        fragment.countText.setText("" + fragment.selectedCount);
                    }
                } else {
                    fragment.items.get(pos).selected = true;
                    fragment.selectedItems.add(fragment.items.get(pos));
                    fragment.selectedCount++;
                    fragment.selectedSize += fragment.items.get(pos).size;
                    fragment.countText.setText("" + fragment.selectedCount);
                    FormattedSize size = CommonUtils.formatSize(fragment.getActivity().getApplicationContext(), fragment.selectedSize);
                    fragment.sizeText.setText(size.value + size.unit);
                    // The first selection enables the action button.
                    if (fragment.selectedCount == 1) {
                        fragment.actionButton.setSelected(true);
                        AppListFragment.onSelectionStarted(fragment);
                    }
                }
                // Rebinds every row.
                fragment.adapter.observable.notifyChanged();
            } catch (Exception e) {
            }
        }
    }
}
