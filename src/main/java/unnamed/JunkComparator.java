package unnamed;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

import java.util.Comparator;

/** Orders junk rows by size, largest first. */
public class JunkComparator implements Comparator<JunkSubItem> {
    public final JunkScanSDKActivity activity;

    public JunkComparator(JunkScanSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(JunkSubItem first, JunkSubItem second) {
        return first.size == second.size ? 0 : first.size > second.size ? -1 : 1;
    }
}
