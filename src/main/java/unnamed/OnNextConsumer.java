package unnamed;

import com.lorlebex.antivirus.storage.activity.SocialActivity;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.functions.Consumer;

/**
 * Receives MediaScanner's two maps on the main thread: the first is the pictures per package, the
 * second the videos per package. Both are stored in SocialActivity's shared tables.
 */
public class OnNextConsumer implements Consumer<ConcurrentHashMap<String, ArrayList<GalleryItem>>> {
    public final SocialActivity activity;
    public int received;

    public OnNextConsumer(SocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ConcurrentHashMap<String, ArrayList<GalleryItem>> map) {
        if (received == 0) {
            SocialActivity.imageFiles.putAll(map);
        } else {
            SocialActivity.videoFiles.putAll(map);
        }
        received++;
    }
}
