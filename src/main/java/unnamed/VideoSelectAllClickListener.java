package unnamed;

import android.view.View;

import com.lorlebex.antivirus.storage.activity.SocialActivity;
import com.lorlebex.antivirus.storage.activity.SocialGalleryVideoActivity;

import java.util.ArrayList;

/** Ticks every video of the app, or unticks them all when all were ticked. */
public class VideoSelectAllClickListener implements View.OnClickListener {
    public final SocialGalleryVideoActivity activity;

    public VideoSelectAllClickListener(SocialGalleryVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<GalleryItem> items = SocialActivity.videoFiles.get(activity.packageName);
        if (items == null || items.isEmpty()) {
            return;
        }
        boolean selectAll = !activity.selectIcon.isSelected();
        for (GalleryItem item : items) {
            item.selected = selectAll;
        }
        activity.selectedCount = selectAll ? items.size() : 0;
        activity.selectIcon.setSelected(selectAll);
        activity.nextView.setEnabled(selectAll);
        activity.adapter.notifyDataSetChanged();
    }
}
