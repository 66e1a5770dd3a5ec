package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirusfree.R;

import java.util.List;

/**
 * Rows of the boost whitelist: icon, app name and a remove button (IgnoreItemClickListener).
 */
public class IgnoreListAdapter extends RecyclerView.Adapter<IgnoreListAdapter.Holder> {
    public final Context context;
    public List<LabelPair> dataList;
    public final IgnoreManager ignoreManager = IgnoreManager.getInstance();

    public IgnoreListAdapter(Context context, List<LabelPair> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_ignore_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LabelPair item = dataList.get(position);
        holder.icon.setImageDrawable(AppUtils.getAppIcon(item.value));
        holder.name.setText(item.label);
        holder.action.setText(R.string.ignore_remove);
        holder.action.setOnClickListener(new IgnoreItemClickListener(this, position, item));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView action;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_ignore_icon);
            name = itemView.findViewById(R.id.tv_ignore_name);
            action = itemView.findViewById(R.id.tv_ignore_action);
        }
    }
}
