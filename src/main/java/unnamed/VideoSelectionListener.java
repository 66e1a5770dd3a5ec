/*
 * Keeps the video activity's selected list and count in step with item toggles, and enables its
 * next button only while at least one video is selected.
 */
package unnamed;

import com.lorlebex.antivirus.storage.activity.VideoActivity;
import com.lorlebex.antivirus.storage.filter.entity.VideoFile;

public class VideoSelectionListener implements SelectionListener {
    public final VideoActivity activity;

    public VideoSelectionListener(VideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(boolean selected, Object item, int groupPosition) {

        // item must be a VideoFile; any other type makes this cast throw.
        VideoFile file = (VideoFile)item;

        if(selected) {
            activity.videos.add(file);
        } else{
            activity.videos.remove(file);
        }

        // The button only changes state when the selection becomes non-empty or empty
        if(selected) {
            // E.g. going from 0 to 1 selected enables the button and going from 1 to 0 disables
            // it; a count of 2 or more leaves it as it is.
            if (++activity.selectedCount == 1) {
                activity.nextButton.setEnabled(selected);
            }
        } else {
            if (--activity.selectedCount == 0) {
                activity.nextButton.setEnabled(selected);
            }
        }

    }
}
