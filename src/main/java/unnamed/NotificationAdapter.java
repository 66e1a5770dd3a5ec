package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.notification.bean.NotificationInfoSave;
import com.lorlebex.antivirusfree.R;

import java.util.List;

/**
 * Rows of the notification cleaner's list: the posting app's icon, the notification's title (the
 * app's name when it had none), its text and when it was posted. A tap goes to
 * onItemClickListener; a swiped-away row is deleted from the store.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder>
        implements SwipeActions.Removable {

    public final Context context;
    public final List<NotificationInfoSave> items;
    public ItemActionCallback onItemClickListener;
    public SwipeActions.OnItemActionListener onItemSwipeActionListener;

    public NotificationAdapter(Context context, List<NotificationInfoSave> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_cleaner, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        NotificationInfoSave info = items.get(position);
        PackageManager pm = context.getPackageManager();
        CharSequence label = info.packename;
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(info.packename, 0);
            label = appInfo.loadLabel(pm);
            holder.icon.setImageDrawable(appInfo.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            holder.icon.setImageResource(R.drawable.ic_default_app);
        }
        holder.title.setText(TextUtils.isEmpty(info.title) ? label : info.title);
        holder.content.setText(info.text == null ? "" : info.text);
        holder.time.setText(DateUtils.getRelativeTimeSpanString(info.postTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int clicked = holder.getAdapterPosition();
                if (clicked != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.openNotification(clicked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Deletes the row's notification from the store and the list, then updates the screen. */
    @Override
    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        NotificationStore.delete(items.remove(position));
        notifyItemRemoved(position);
        if (context instanceof ListStateCallback) {
            ((ListStateCallback) context).updateHeader();
        }
        if (items.isEmpty()) {
            // Nothing is held back any more: the summary notification goes.
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(200);
        } else if (onItemSwipeActionListener != null) {
            onItemSwipeActionListener.updateNotification();
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView content;
        public final TextView time;

        public Holder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
