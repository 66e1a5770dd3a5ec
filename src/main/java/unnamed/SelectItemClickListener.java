/*
 * Toggles one row of the app uninstall list. It flips the row's check view, then mirrors the
 * change into the owning AppUninstallFragment: the item's flag, the selected set, the count and
 * the total size. It then refreshes the count and size labels and the uninstall button. The
 * fragment is reached through the adapter's listener, which must be an ItemCallback.
 */
package unnamed;

import android.view.View;

public class SelectItemClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final AppViewHolder holder;

    public SelectItemClickListener(AppListAdapter adapter, AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        // The check view flips before the position check, so it changes even when the holder has
        // no position.
        if (holder.checkView.isSelected()) {
            holder.checkView.setSelected(false);
        } else {
            holder.checkView.setSelected(true);
        }
        final int pos;
        // getAdapterPosition returns -1 (NO_POSITION) while the holder is not bound to a settled
        // position; in that case the model stays untouched.
        if ((pos = this.holder.getAdapterPosition()) != -1) {
            final AppUninstallFragment fragment = ((ItemCallback) this.adapter.listener).fragment;
            try {
                // The item's own flag, not the check view, picks the branch, so the fragment
                // totals follow the model.
                if (fragment.appList.get(pos).selected) {
                    fragment.appList.get(pos).selected = false;
                    fragment.selectedApps.remove(fragment.appList.get(pos));
                    fragment.selectedCount--;
                    fragment.selectedSize -= fragment.appList.get(pos).size;
                    // Once nothing is selected, the labels reset to the literal "0" and "0KB" and
                    // the button is hidden. selectedSize is forced to 0 rather than trusting the
                    // subtraction.
                    if (fragment.selectedCount == 0) {
                        fragment.uninstallButton.setSelected(false);
                        AppUninstallFragment.hideUninstallButton(fragment);
                        fragment.appNumberText.setText("0");
                        fragment.appSizeText.setText("0KB");
                        fragment.selectedSize = 0L;
                    } else {
                        fragment.appNumberText.setText("" + fragment.selectedCount);
                        // The size label is formatSize's value followed directly by its unit, with
                        // no space between them.
                        SizeText size = CommonUtils.formatSize(fragment.getActivity().getApplicationContext(), fragment.selectedSize);
                        fragment.appSizeText.setText(size.value + size.unit);
                    }
                } else {
                    fragment.appList.get(pos).selected = true;
                    fragment.selectedApps.add(fragment.appList.get(pos));
                    fragment.selectedCount++;
                    fragment.selectedSize += fragment.appList.get(pos).size;
                    fragment.appNumberText.setText("" + fragment.selectedCount);
                    SizeText size = CommonUtils.formatSize(fragment.getActivity().getApplicationContext(), fragment.selectedSize);
                    fragment.appSizeText.setText(size.value + size.unit);
                    // Only the change from zero to one selection shows the button; later additions
                    // leave it as it is.
                    if (fragment.selectedCount == 1) {
                        fragment.uninstallButton.setSelected(true);
                        AppUninstallFragment.showUninstallButton(fragment);
                    }
                }
                // Refreshes the whole list so every row redraws from the updated flags.
                fragment.adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }
}
