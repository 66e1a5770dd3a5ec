package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorlebex.antivirus.storage.activity.GalleryRecyclerviewActivity;

/** Day headers and footers take the whole row of the three-column grid; pictures take one cell. */
public class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GalleryRecyclerviewActivity activity;

    public SpanSizeLookup(GalleryRecyclerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        if (position < 0 || position >= activity.selectedItems.size()) {
            return 1;
        }
        return activity.selectedItems.get(position).viewType == ImageGridAdapter.TYPE_IMAGE ? 1 : 3;
    }
}
