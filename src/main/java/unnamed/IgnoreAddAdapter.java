package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirusfree.R;

import java.util.List;

/**
 * Rows of the "add to whitelist" screen: icon, app name and an add button that puts the app on
 * the boost whitelist and takes its row out of the list.
 */
public class IgnoreAddAdapter extends RecyclerView.Adapter<IgnoreListAdapter.Holder> {
    public final Context context;
    public List<LabelPair> dataList;

    public IgnoreAddAdapter(Context context, List<LabelPair> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public IgnoreListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IgnoreListAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_ignore_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final IgnoreListAdapter.Holder holder, int position) {
        final LabelPair item = dataList.get(position);
        holder.icon.setImageDrawable(AppUtils.getAppIcon(item.value));
        holder.name.setText(item.label);
        holder.action.setText(R.string.ignore_add);
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                IgnoreManager.getInstance().add(item.value);
                dataList.remove(index);
                notifyItemRemoved(index);
            }
        });
    }
}
