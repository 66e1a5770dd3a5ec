package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlebex.antivirus.storage.activity.GalleryRecyclerviewActivity;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;

/**
 * GalleryRecyclerviewActivity's grid. Rows come from the shared item list: a day header (view type
 * 1), the day's pictures (3) and a footer gap (2). Tapping a picture ticks or unticks it and reports
 * the change to the callback.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_IMAGE = 3;

    public final GalleryRecyclerviewActivity activity;
    public final ArrayList<GalleryItem> items;
    public final SelectCallback callback;

    public ImageGridAdapter(GalleryRecyclerviewActivity activity, ArrayList<GalleryItem> items, SelectCallback callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_gallery_header, parent, false));
        }
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_gallery_footer, parent, false));
        }
        return new ImageHolder(inflater.inflate(R.layout.item_gallery_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final GalleryItem item = items.get(position);
        if (viewHolder instanceof HeaderHolder) {
            ((HeaderHolder) viewHolder).titleView.setText(item.title);
        } else if (viewHolder instanceof ImageHolder) {
            final ImageHolder holder = (ImageHolder) viewHolder;
            holder.selectView.setSelected(item.selected);
            Glide.with(activity).load(item.imageFile.path).apply(new RequestOptions().centerCrop()).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.selected = !item.selected;
                    item.imageFile.checked = item.selected;
                    holder.selectView.setSelected(item.selected);
                    callback.onSelectChanged(item.selected ? 1 : -1);
                }
            });
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public HeaderHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ImageView selectView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            selectView = itemView.findViewById(R.id.iv_select);
        }
    }
}
