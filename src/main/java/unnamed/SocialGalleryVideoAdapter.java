package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.storage.activity.SocialActivity;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;

/**
 * Video grid over SocialActivity.videoFiles for one package: a frame of each video, center-cropped.
 * Tapping a cell toggles its selected flag and reports +1 or -1 to the listener.
 */
public class SocialGalleryVideoAdapter extends RecyclerView.Adapter<SocialGalleryVideoAdapter.ItemHolder> {
    public final Context context;
    public final SocialGalleryAdapter.OnSelectListener listener;
    public final String category;

    public SocialGalleryVideoAdapter(Context context, SocialGalleryAdapter.OnSelectListener listener, String category) {
        this.context = context;
        this.listener = listener;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        ArrayList<GalleryItem> items = SocialActivity.videoFiles.get(category);
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_social_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        final GalleryItem item = SocialActivity.videoFiles.get(category).get(position);
        holder.selectedView.setSelected(item.selected);
        Glide.with(MyApplication.instance).load(item.file.getPath())
                .apply(new RequestOptions().centerCrop())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.selected = !item.selected;
                holder.selectedView.setSelected(item.selected);
                ((SocialSelectListener) listener).onSelectChanged(item.selected ? 1 : -1);
            }
        });
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ImageView selectedView;

        public ItemHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_one);
            selectedView = view.findViewById(R.id.iv_selected);
        }
    }
}
