package unnamed;

import com.lorlebex.antivirus.storage.activity.GalleryRecyclerviewActivity;
import com.lorlebex.antivirusfree.R;

/** Keeps the grid gallery's ticked count, its label and the delete button in step. */
public class SelectCallback {
    public final GalleryRecyclerviewActivity activity;

    public SelectCallback(GalleryRecyclerviewActivity activity) {
        this.activity = activity;
    }

    public void onSelectChanged(int delta) {
        activity.selectedCount += delta;
        activity.countText.setText(activity.selectedCount + " "
                + activity.getResources().getString(R.string.space_similar_files_to));
        activity.nextButton.setEnabled(activity.selectedCount > 0);
    }
}
