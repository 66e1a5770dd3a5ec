/*
 * Carries a list of AppInfo items with a count and a complete flag, and has no logic of its own.
 */
package unnamed;

import java.util.List;

public class ResultBatch {
    public boolean complete;
    public int count;
    public List<AppInfo> items;

    public ResultBatch() {
    }
}
