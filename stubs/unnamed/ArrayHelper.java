// Stand-in for androidx.collection ContainerHelpers (renamed copies' dependency): array sizing and binary search over sorted int keys.
package unnamed;

public final class ArrayHelper {
    private ArrayHelper() {
    }

    /** Smallest size whose int[] allocation (need * 4 bytes plus the 12-byte header) fills a power of two. */
    public static int idealSize(int need) {
        int bytes = need * 4;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        return bytes / 4;
    }

    /** Index of value in array[0..size), or ~insertionPoint when absent. */
    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
