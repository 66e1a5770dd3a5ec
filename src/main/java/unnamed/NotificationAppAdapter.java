package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirusfree.R;

import java.util.List;

/**
 * Rows of the notification settings list: an app's icon and name and a switch that is on while
 * the cleaner takes that app's notifications. Turning it off puts the app in NotificationFilter.
 */
public class NotificationAppAdapter extends RecyclerView.Adapter<NotificationAppAdapter.Holder> {

    public final Context context;
    public final List<AppItem> items;
    /** Reloads the filter and redraws the rows; call after the item list changed. */
    public final DataHolder dataHolder = new DataHolder();
    public NotificationFilter filter;

    public NotificationAppAdapter(Context context, List<AppItem> items) {
        this.context = context;
        this.items = items;
        this.filter = NotificationFilter.getInstance(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AppItem item = items.get(position);
        holder.name.setText(item.label);
        try {
            holder.icon.setImageDrawable(context.getPackageManager().getApplicationIcon(item.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            holder.icon.setImageResource(R.drawable.ic_default_app);
        }
        holder.cleanSwitch.setOnCheckedChangeListener(null);
        holder.cleanSwitch.setChecked(!filter.isFiltered(item.packageName));
        holder.cleanSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                filter.setFiltered(item.packageName, !isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DataHolder {
        public void refresh() {
            filter = NotificationFilter.getInstance(context);
            notifyDataSetChanged();
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final SwitchCompat cleanSwitch;

        public Holder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            cleanSwitch = (SwitchCompat) itemView.findViewById(R.id.app_switch);
        }
    }
}
