// Stand-in for Lottie's MiscUtils (renamed copies' dependency): clamping and key path resolution.
package unnamed;

import java.util.List;

public final class MiscUtils {
    private MiscUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Adds the path to content to the accumulator when keyPath ends at it. */
    public static <T extends Content & KeyPathVisitor> void resolveKeyPath(KeyPath keyPath, int depth,
            List<KeyPath> accumulator, KeyPath currentPartialKeyPath, T content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }
    }
}
