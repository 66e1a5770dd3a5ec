package unnamed;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.storage.activity.SocialActivity;
import com.lorlebex.antivirus.storage.activity.SocialOneActivity;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;

/**
 * The installed social apps, one row each, read from SocialActivity.appEntries by package name.
 * A row shows a spinner until its entry is loaded, then the size and number of cleanable files;
 * tapping it opens that app's detail screen.
 */
public class SocialAdapter extends RecyclerView.Adapter<SocialAdapter.AppHolder> {
    public final SocialActivity activity;
    public final ArrayList<String> packageNames;

    public SocialAdapter(SocialActivity activity, ArrayList<String> packageNames) {
        this.activity = activity;
        this.packageNames = packageNames;
    }

    @Override
    public int getItemCount() {
        return packageNames.size();
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(activity).inflate(R.layout.item_social_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        final AppEntry entry = SocialActivity.appEntries.get(packageNames.get(position));
        if (entry == null) {
            return;
        }
        holder.iconView.setImageResource(entry.iconRes);
        holder.nameView.setText(entry.label);
        holder.warnView.setText(entry.warnText);
        if (entry.loaded) {
            holder.loadingView.setVisibility(View.GONE);
            holder.sizeView.setVisibility(View.VISIBLE);
            holder.sizeView.setText(Formatter.formatShortFileSize(activity, entry.totalSize));
            holder.countView.setText(entry.totalCount + " " + activity.getString(R.string.space_piece));
        } else {
            holder.loadingView.setVisibility(View.VISIBLE);
            holder.sizeView.setVisibility(View.GONE);
            holder.countView.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen reads the shared tables, which are complete only after the scans.
                if (!entry.loaded || CommonUtils.isRepeatedClick(v.getId())) {
                    return;
                }
                Intent intent = new Intent(activity, SocialOneActivity.class);
                intent.putExtra("packageName", entry.packageName);
                intent.putExtra("name", entry.label);
                activity.startActivityForResult(intent, 1110);
            }
        });
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView warnView;
        public final TextView sizeView;
        public final TextView countView;
        public final ProgressBar loadingView;

        public AppHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            warnView = itemView.findViewById(R.id.tv_warn);
            sizeView = itemView.findViewById(R.id.tv_size);
            countView = itemView.findViewById(R.id.tv_count);
            loadingView = itemView.findViewById(R.id.pb_loading);
        }
    }
}
