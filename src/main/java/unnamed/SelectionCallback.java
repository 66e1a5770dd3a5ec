package unnamed;

import com.lorlebex.antivirus.storage.activity.SocialActivity;
import com.lorlebex.antivirus.storage.activity.SocialGalleryActivity;

import java.util.ArrayList;

/**
 * Keeps SocialGalleryActivity's count of ticked pictures: the delete button is enabled while any
 * is ticked, and the select-all box shows whether all of them are.
 */
public class SelectionCallback implements SocialGalleryAdapter.OnSelectListener, SocialSelectListener {
    public final SocialGalleryActivity activity;

    public SelectionCallback(SocialGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged(int delta) {
        activity.selectedCount += delta;
        activity.nextView.setEnabled(activity.selectedCount > 0);
        ArrayList<GalleryItem> items = SocialActivity.imageFiles.get(activity.packageName);
        activity.selectIcon.setSelected(items != null && items.size() > 0 && activity.selectedCount == items.size());
    }
}
