package unnamed;

import java.util.Comparator;

/**
 * Orders APKs of interest by size, smallest first, so the quick ones are handled before the big
 * ones; equal sizes go by path.
 */
public class InterestAppComparator implements Comparator<InterestApp> {
    @Override
    public int compare(InterestApp a, InterestApp b) {
        int bySize = Long.compare(a.size, b.size);
        if (bySize != 0) {
            return bySize;
        }
        String pathA = a.apkPath == null ? "" : a.apkPath;
        String pathB = b.apkPath == null ? "" : b.apkPath;
        return pathA.compareTo(pathB);
    }
}
