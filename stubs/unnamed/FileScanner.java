// Stand-in for the junk engine's level-by-level folder walker.
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class FileScanner {
    private FileScanner() {
    }

    /**
     * Lists one folder. stats[0] gets the bytes of its files, stats[1] one for the folder and one per
     * child folder, stats[2] one per file. With level 2 or more the child folders' paths go to subdirs;
     * files (when given) gets the paths of the files the filter accepts.
     */
    public static void scanLevel(File dir, int level, PathFilter filter, long[] stats, List<String> subdirs, List<String> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        stats[1] += 1;
        for (File child : children) {
            boolean isDir = child.isDirectory();
            if (filter != null && !filter.accepts(child.getName(), isDir)) {
                continue;
            }
            if (isDir) {
                stats[1] += 1;
                if (level >= 2 && subdirs != null) {
                    subdirs.add(child.getAbsolutePath());
                }
            } else {
                stats[0] += child.length();
                stats[2] += 1;
                if (files != null) {
                    files.add(child.getAbsolutePath());
                }
            }
        }
    }

    /** Folders still to walk, one list per level; the newest level is on top. */
    public static final class PathStack {
        public final LinkedList<List<String>> levels = new LinkedList<>();

        public PathStack(byte flags) {
        }

        public void push(List<String> paths) {
            if (paths != null && !paths.isEmpty()) {
                levels.addFirst(new ArrayList<>(paths));
            }
        }

        public boolean isEmpty() {
            return levels.isEmpty();
        }
    }
}
