package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.storage.activity.GalleryActivity;
import com.lorlebex.antivirus.storage.filter.entity.ImageFile;
import com.lorlebex.antivirus.storage.view.GrifLayoutForGalleryOuter;
import com.lorlebex.antivirusfree.R;

import java.util.List;

/**
 * GalleryActivity's list: one row per day, with the day as title and the day's pictures in a
 * three-column grid where each picture can be ticked.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.GroupHolder> {
    public final GalleryActivity activity;
    public List<TimestampedKey2<ImageFile>> data;

    public ImageAdapter(GalleryActivity activity, List<TimestampedKey2<ImageFile>> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(activity).inflate(R.layout.item_gallery_group, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        TimestampedKey2<ImageFile> group = data.get(position);
        holder.titleView.setText(group.tag);
        holder.gridView.setPosition(group);
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final GrifLayoutForGalleryOuter gridView;

        public GroupHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            gridView = itemView.findViewById(R.id.gl_images);
        }
    }
}
