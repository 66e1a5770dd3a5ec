package unnamed;

import com.lorlebex.antivirus.storage.activity.VideoActivity;
import com.lorlebex.antivirus.storage.filter.entity.VideoFile;

import java.util.List;

/**
 * Receives the videos found by the loader (grouped by folder): lists them all in VideoActivity,
 * with their number and total size in the header, nothing ticked.
 */
public class VideoLoader implements ImageResultCallback<VideoFile> {
    public final VideoActivity activity;

    public VideoLoader(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<TimestampedKey2<VideoFile>> groups) {
        activity.selected.clear();
        activity.videos.clear();
        long total = 0L;
        for (TimestampedKey2<VideoFile> group : groups) {
            for (VideoFile video : group.items) {
                video.checked = false;
                activity.selected.add(video);
                total += video.size;
            }
        }
        activity.similarCount = activity.selected.size();
        activity.selectedSize = total;
        activity.selectedCount = 0;
        activity.nextButton.setEnabled(false);
        activity.videoAdapter.updateItems(activity.selected);
        VideoActivity.updateSummary(activity);
    }
}
