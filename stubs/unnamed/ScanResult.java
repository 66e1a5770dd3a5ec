// Stand-in for the junk-clean SDK's cache query result: the paths found and their size.
package unnamed;

import java.util.ArrayList;

public class ScanResult {
    public final ArrayList<String> paths = new ArrayList<>();
    public long size;
}
