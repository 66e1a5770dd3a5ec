/*
 * Removes one entry from the ignore list: drops the row from the adapter, removes its package from
 * the shared IgnoreManager set, and writes the updated set to preferences.
 */
package unnamed;

import android.view.View;

import java.util.Objects;
import java.util.Set;

public class IgnoreItemClickListener implements View.OnClickListener {
    public final IgnoreListAdapter adapter;
    public final int position;
    public final LabelPair item;

    public IgnoreItemClickListener(IgnoreListAdapter ignoreListAdapter, int position, LabelPair labelPair) {
        this.adapter = ignoreListAdapter;
        this.position = position;
        this.item = labelPair;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Uses the position captured when this listener was created, not the row's current
        // position.
        adapter.dataList.remove(this.position);
        adapter.notifyDataSetChanged();
        IgnoreManager ignoreManager = adapter.ignoreManager;
        String str = item.value;
        Objects.requireNonNull(ignoreManager);
        // ignoredPackages is static, so the removal is seen by every user of that set; the
        // instance is only null-checked.
        IgnoreManager.ignoredPackages.remove(str);
        AppPreferences prefsManager = AppPreferences.getInstance();
        Set<String> set = IgnoreManager.ignoredPackages;
        // commit() writes synchronously; the whole set is stored under "ignore_set_key", replacing
        // the previous value.
        prefsManager.editor.putStringSet("ignore_set_key", set).commit();
    }
}
