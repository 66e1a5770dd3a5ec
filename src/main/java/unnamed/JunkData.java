package unnamed;

import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The junk groups of one scan, in list order and by type; a group's type is also its index in the
 * list: 0 system cache, 1 app cache (rule database), 2 residual files, 3 obsolete APKs, 4 temp files,
 * 5 log files, 6 ad junk.
 */
public class JunkData {
    public final ArrayList<JunkGroup> groups = new ArrayList<>();
    public final LinkedHashMap<Integer, JunkGroup> groupMap = new LinkedHashMap<>();

    public JunkData() {
        int[] titles = {R.string.system_cache, R.string.junk_group_cache, R.string.junk_group_residual,
                R.string.junk_group_apk, R.string.junk_group_temp, R.string.junk_group_log, R.string.junk_group_ad};
        for (int type = 0; type < titles.length; type++) {
            JunkGroup group = new JunkGroup(type, titles[type]);
            groups.add(group);
            groupMap.put(type, group);
        }
    }

    public ArrayList<JunkGroup> getGroups() {
        return groups;
    }
}
