/*
 * Feeds a list of AppInfo records to a RecyclerView. Each row gets an AppViewHolder filled from
 * the record at its position: name, subtitle, formatted size, an icon from AppUtils, and the
 * selected state of the check view. The context is used for size formatting, and updateItems swaps
 * in a new list and refreshes every row.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AppInfo> items = new ArrayList<>();
    public Callback listener;

    public interface Callback {
    }

    public AppListAdapter(Context context, List<AppInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        final AppInfo appInfo = items.get(i);
        holder.nameText.setText(appInfo.name);
        holder.subtitleText.setText(appInfo.subtitle);
        holder.sizeText.setText(Formatter.formatFileSize(context, appInfo.size));
        holder.icon.setImageDrawable(AppUtils.getAppIcon(appInfo.packageName));
        if (appInfo.selected) {
            holder.checkView.setSelected(true);
        } else {
            holder.checkView.setSelected(false);
        }
        // Each bind attaches a new click listener that holds this adapter and the current holder,
        // replacing the one left from the row's previous item.
        holder.clickArea.setOnClickListener(new SelectItemClickListener(AppListAdapter.this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int unused) {
        return new AppViewHolder(parent);
    }

    public void updateItems(List<AppInfo> items) {
        this.items = items;
        // notify the adapter's observers that the data set changed
        notifyDataSetChanged();
    }
}
