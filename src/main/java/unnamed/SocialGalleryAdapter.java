/*
 * Shows one category's images from SocialActivity.imageFiles as selectable thumbnails in a
 * RecyclerView. getItemCount and onBindViewHolder both read that shared collection by category at
 * call time, so any change to it needs an adapter notify to keep the two in step. Tapping a
 * thumbnail flips the item's selected flag, updates the check view and reports +1 or -1 through
 * the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.storage.activity.SocialActivity;
import com.lorlebex.antivirus.storage.view.SquareLayout;
import com.lorlebex.antivirusfree.R;

public class SocialGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String category;
    public Context context;
    public OnSelectListener listener;

    public interface OnSelectListener {
    }

    public SocialGalleryAdapter(Context context, OnSelectListener onSelectListener, String category) {
        this.category = "";
        this.context = context;
        this.listener = onSelectListener;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        return SocialActivity.imageFiles.get(this.category).size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final GalleryItem galleryDetail = SocialActivity.imageFiles.get(this.category).get(position);
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // Reapplied on every bind, since a recycled holder still shows the state of the item it
        // held before.
        if (galleryDetail.selected) {
            itemHolder.selectedView.setSelected(true);
        } else {
            itemHolder.selectedView.setSelected(false);
        }
        final ItemHolder holder = itemHolder;
        // Loaded by file path through the application's context, center-cropped with a cross-fade;
        // into replaces any earlier request on the same recycled ImageView.
        RequestBuilder<Drawable> request = Glide.with(MyApplication.instance).load(galleryDetail.file.getPath()).apply(new RequestOptions().centerCrop());
        DrawableTransitionOptions transition = new DrawableTransitionOptions();
        transition.crossFade();
        request.transition(transition).into(holder.imageView);

        // Set again on each bind so the click acts on this position's item and holder; the
        // listener must be a SocialSelectListener, or the cast fails on the first tap.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (galleryDetail.selected) {
                    galleryDetail.selected = false;
                    holder.selectedView.setSelected(false);
                    ((SocialSelectListener) listener).onSelectChanged(-1);
                } else {
                    galleryDetail.selected = true;
                    holder.selectedView.setSelected(true);
                    ((SocialSelectListener) listener).onSelectChanged(1);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are inflated with attachToRoot false, because RecyclerView attaches them itself.
        return new ItemHolder(LayoutInflater.from(this.context).inflate(R.layout.item_social_gallery, viewGroup, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView selectedView;

        public ItemHolder(View view) {
            super(view);
            SquareLayout squareLayout = (SquareLayout) view.findViewById(R.id.sl_gallery);
            this.imageView = (ImageView) view.findViewById(R.id.iv_one);
            this.selectedView = (ImageView) view.findViewById(R.id.iv_selected);
        }
    }
}
