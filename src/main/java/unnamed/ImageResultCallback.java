package unnamed;

import java.util.List;

/**
 * Receives the images found by ImageLoaderCallbacks, grouped by the day they were taken or added.
 */
public interface ImageResultCallback<T> {
    void onResult(List<TimestampedKey2<T>> groups);
}
