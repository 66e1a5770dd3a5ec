package unnamed;

import java.util.Comparator;

/**
 * Orders apps by their label, ignoring case.
 */
public class LabelComparator implements Comparator<LabelPair> {
    @Override
    public int compare(LabelPair a, LabelPair b) {
        String left = a.label == null ? "" : a.label;
        String right = b.label == null ? "" : b.label;
        return left.compareToIgnoreCase(right);
    }
}
