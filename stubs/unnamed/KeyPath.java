// Stand-in for Lottie's KeyPath (renamed copies' dependency): content names from the root, where "*" matches one
// level and "**" any number of levels; a resolved path also holds the element it reached.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyPath {
    public final List<String> keys;
    public KeyPathVisitor resolvedElement;

    public KeyPath(String... keys) {
        this.keys = new ArrayList<>(Arrays.asList(keys));
    }

    public KeyPath addKey(String key) {
        KeyPath path = new KeyPath(keys.toArray(new String[0]));
        path.keys.add(key);
        path.resolvedElement = resolvedElement;
        return path;
    }

    public KeyPath resolve(KeyPathVisitor element) {
        KeyPath path = new KeyPath(keys.toArray(new String[0]));
        path.resolvedElement = element;
        return path;
    }

    /** True when the element named key at this depth is the one the whole path points at. */
    public boolean fullyResolvesTo(String key, int depth) {
        if (key == null || depth >= keys.size()) {
            return false;
        }
        int last = keys.size() - 1;
        boolean endsWithGlobstar = keys.get(last).equals("**");
        String keyAtDepth = keys.get(depth);
        if (!keyAtDepth.equals("**")) {
            boolean matches = keyAtDepth.equals(key) || keyAtDepth.equals("*");
            return matches && (depth == last || (depth == last - 1 && endsWithGlobstar));
        }
        if (depth == last) {
            return true;
        }
        if (keys.get(depth + 1).equals(key)) {
            return depth == last - 1 || (depth == last - 2 && endsWithGlobstar);
        }
        return false;
    }
}
