package unnamed;

import com.lorlebex.antivirus.storage.activity.SocialActivity;
import com.lorlebex.antivirus.storage.activity.SocialGalleryVideoActivity;

import java.util.ArrayList;

/** Video counterpart of SelectionCallback for SocialGalleryVideoActivity. */
public class VideoGalleryCallback implements SocialGalleryAdapter.OnSelectListener, SocialSelectListener {
    public final SocialGalleryVideoActivity activity;

    public VideoGalleryCallback(SocialGalleryVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged(int delta) {
        activity.selectedCount += delta;
        activity.nextView.setEnabled(activity.selectedCount > 0);
        ArrayList<GalleryItem> items = SocialActivity.videoFiles.get(activity.packageName);
        activity.selectIcon.setSelected(items != null && items.size() > 0 && activity.selectedCount == items.size());
    }
}
