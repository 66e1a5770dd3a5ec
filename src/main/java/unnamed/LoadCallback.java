package unnamed;

import com.lorlebex.antivirus.storage.activity.MusicActivity;
import com.lorlebex.antivirus.storage.filter.entity.AudioFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the audio files found by the loader: shows them all in MusicActivity's list, with their
 * number and total size in the header, and starts with nothing ticked.
 */
public class LoadCallback implements ImageResultCallback<AudioFile> {
    public final MusicActivity activity;

    public LoadCallback(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<TimestampedKey2<AudioFile>> groups) {
        ArrayList<AudioFile> files = new ArrayList<>();
        long total = 0L;
        for (TimestampedKey2<AudioFile> group : groups) {
            for (AudioFile file : group.items) {
                file.checked = false;
                files.add(file);
                total += file.size;
            }
        }
        activity.audioFiles.clear();
        activity.selectedPositions.clear();
        activity.count = 0;
        activity.nextButton.setEnabled(false);
        activity.totalSize = total;
        activity.selectedCount = files.size();
        activity.adapter.refresh(files);
        MusicActivity.updateStorageText(activity);
    }
}
