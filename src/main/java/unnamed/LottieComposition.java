package unnamed;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The type Lottie composition.
 */
public class LottieComposition {

    /**
     * The Performance tracker.
     */
    public final PerformanceTracker performanceTracker = new PerformanceTracker();

    /**
     * The Layers.
     */
    public List<Layer> layers;
    /**
     * The Precomps.
     */
    public Map<String, List<Layer>> precomps;
    /**
     * The Images.
     */
    public Map<String, ImageAsset> images;
    /**
     * The Bounds.
     */
    public Rect bounds;
    /**
     * The Warnings.
     */
    public final HashSet<String> warnings = new HashSet<>();
    /**
     * The Draw count.
     */
    public int drawCount = 0;
    /**
     * The Start frame.
     */
    public float startFrame;
    /**
     * The End frame.
     */
    public float endFrame;
    /**
     * The Frame rate.
     */
    public float frameRate;

    /**
     * The Has dash pattern.
     */
    public boolean hasDashPattern;


  /**
   * The Markers.
   */
    public List<Marker> markers;
    /**
     * The Characters.
     */
    public SparseObjectArray<FontCharacter> characters;
    /**
     * The Layer map.
     */
    public LongSparseArrayCompat<Layer> layerMap;
    /**
     * The Fonts.
     */
    public Map<String, StringTriple> fonts;


    /**
     * Add warning.
     *
     * @param warning the warning
     */
    public void addWarning(String warning) {
        Logger.warning(warning);
        // Every call logs, but warnings is a set, so a repeated message is stored only once.
        warnings.add(warning);
    }

    /**
     * Gets duration.
     *
     * @return the duration
     */
    public float getDuration() {
        // Returns milliseconds, truncated to a whole number by the long cast. For example, frames
        // 0 to 90 at 30 fps give 3000. A frameRate of 0 with frames gives Long.MAX_VALUE, and 0
        // frames at 0 fps gives 0.
        return (long) ((getDurationFrames() / frameRate) * 1000);
    }

    /**
     * Gets duration frames.
     *
     * @return the duration frames
     */
    public float getDurationFrames() {
        // Negative when endFrame is below startFrame; nothing here checks the order.
        return endFrame - startFrame;
    }

    /**
     * Gets marker.
     *
     * @param markerName the marker name
     *
     * @return the marker
     */
    public Marker getMarker(String markerName) {
        // markers must be set before this is called; a null list throws here.
        // The match ignores case, and the first match in list order wins. Returns null when no
        // marker matches.
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            boolean markerNameMatcheExactly = marker.name.equalsIgnoreCase(markerName);
            // A stored name that ends in one carriage return also matches once that single
            // trailing "\r" is dropped.
            boolean markerNameMatchWithoutIllegalTrailingCharacter = marker.name
                    .endsWith("\r")
                    && marker.name
                    .substring(0, marker.name.length() - 1)
                    .equalsIgnoreCase(markerName);
            if (markerNameMatcheExactly || markerNameMatchWithoutIllegalTrailingCharacter) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Gets layer by id.
     *
     * @param id the id
     *
     * @return the layer by id
     */
    public Layer getLayerById(long id) {
        // Returns null for an id with no layer.
        return layerMap.get(id, null);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LottieComposition:\n");
        // layers must be non-null, and each layer's description is indented with one tab.
        for (Layer layer : layers) {
            sb.append(layer.describe("\t"));
        }
        return sb.toString();
    }
}
