/*
 * Comparator that reports every pair as equal, so a stable sort keeps the original order.
 */
package unnamed;

import java.util.Comparator;

public class NoOpComparator implements Comparator {

    @Override
    public int compare(Object item1, Object item2) {
        return 0;
    }

}
