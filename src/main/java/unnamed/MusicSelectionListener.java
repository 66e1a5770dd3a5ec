/*
 * Keeps a music screen's selected files, their positions and a selection count in step with
 * checkbox changes. The next button turns on when the count goes from 0 to 1 and off when it drops
 * back to 0.
 */
package unnamed;

import com.lorlebex.antivirus.storage.activity.MusicActivity;
import com.lorlebex.antivirus.storage.filter.entity.AudioFile;

public class MusicSelectionListener implements SelectionListener {
    public final MusicActivity activity;

    public MusicSelectionListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(boolean selected, Object object, int position) {
        AudioFile selectedItemBean = (AudioFile) object;
        if (selected) {
            this.activity.audioFiles.add(selectedItemBean);
            // Boxing the position makes the later remove delete this value rather than the element
            // at that index.
            this.activity.selectedPositions.add(new Integer(position));
        } else {
            this.activity.audioFiles.remove(selectedItemBean);
            this.activity.selectedPositions.remove(new Integer(position));
        }

        if (selected) {
            MusicActivity activity = this.activity;
            activity.count++;
            if (activity.count == 1) {
                activity.nextButton.setEnabled(selected);
            }
            return;
        }

        MusicActivity activity = this.activity;
        activity.count--;
        if (activity.count == 0) {
            activity.nextButton.setEnabled(selected);
        }
    }
}
