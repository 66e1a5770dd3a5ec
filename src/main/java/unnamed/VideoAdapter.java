package unnamed;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlebex.antivirus.storage.activity.VideoActivity;
import com.lorlebex.antivirus.storage.filter.entity.VideoFile;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.List;

/**
 * VideoActivity's list: thumbnail, name, size and length of each video, with a tick box; ticking
 * reports the video and its position to the selection listener.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    public final VideoActivity activity;
    public ArrayList<VideoFile> items = new ArrayList<>();
    public SelectionListener selectionListener;

    public VideoAdapter(VideoActivity activity) {
        this.activity = activity;
    }

    /** Shows these videos, in this order. */
    public void updateItems(List<VideoFile> videos) {
        items = new ArrayList<>(videos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(activity).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, int position) {
        final VideoFile video = items.get(position);
        holder.titleView.setText(video.name);
        holder.sizeView.setText(Formatter.formatShortFileSize(activity, video.size));
        holder.durationView.setText(CommonUtils.formatDuration(video.duration));
        holder.selectView.setSelected(video.checked);
        String thumbnail = video.thumbnailPath != null && video.thumbnailPath.length() > 0 ? video.thumbnailPath : video.path;
        Glide.with(activity).load(thumbnail).apply(new RequestOptions().centerCrop()).into(holder.thumbView);
        holder.selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == -1) {
                    return;
                }
                video.checked = !video.checked;
                holder.selectView.setSelected(video.checked);
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(video.checked, video, pos);
                }
            }
        });
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbView;
        public final TextView titleView;
        public final TextView sizeView;
        public final TextView durationView;
        public final ImageView selectView;

        public VideoHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            titleView = itemView.findViewById(R.id.tv_title);
            sizeView = itemView.findViewById(R.id.tv_size);
            durationView = itemView.findViewById(R.id.tv_duration);
            selectView = itemView.findViewById(R.id.iv_select);
        }
    }
}
