/*
 * Walks folders to collect file entries and subfolder entries under a depth budget. collectPaths
 * lists one folder through FileListing with a PathFilter. It adds a FileEntry for each file,
 * records and recurses into each subfolder with the budget lowered by 2, and frees the name lists
 * as it goes. collectFiltered wraps a rule map in RuleFilter and walks each root with a budget of
 * 1. RuleFilter accepts every directory. It decides files by matching the lowercased path against
 * rules keyed by match mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class PathScanner {

    static {
        new Random(System.currentTimeMillis());
        new AtomicBoolean(false);
    }

    /**
     * 遍历指定文件夹下的文件和子文件夹
     */
    public static void collectPaths(ArrayList files, ArrayList fileNameList, String folderPath, PathFilter filter, int limit) {
        // This stops the recursion. A budget of 1 lists one folder level; a budget of 5 lists
        // three levels (5, 3, 1), and the next level at -1 returns here.
        if (limit <= 0) {
            return;
        }
        FileListing.FileCollection listing = FileListing.listFiles(folderPath, filter);
        // An unreadable or filtered-out folder adds nothing.
        if (listing == null) {
            return;
        }
        FileListing.DirectoryListing fileCollection = (FileListing.DirectoryListing) listing;
        FileListing.NameIterable nameIterable = null;
        try {
            nameIterable = fileCollection.takeFiles();
            if (nameIterable != null && files != null) {
                FileListing.FinalNameArrayList fileNames = (FileListing.FinalNameArrayList) nameIterable;
                Iterator<String> iterator = fileNames.iterator();
                while (iterator.hasNext()) {
                    String fileName = iterator.next();
                    // Full path: the folder path with a separator added, then the file name.
                    files.add(new FileEntry(FileUtils.appendSeparator(folderPath) + fileName));
                }
                // The names are dropped once they have been turned into entries, which frees the
                // list before the recursion below.
                fileNames.names = null;
                nameIterable = null;
            }
            nameIterable = fileCollection.takeDirectories();
            if (nameIterable != null) {
                Iterator<String> iterator = ((FileListing.NameIterable) nameIterable).iterator();
                while (iterator.hasNext()) {
                    String fileName = iterator.next();
                    String paths = FileUtils.appendSeparator(folderPath) + fileName;
                    // A null fileNameList skips recording folders, but the recursion into them
                    // still happens. A null files list likewise skips only file entries.
                    if (fileNameList != null) {
                        fileNameList.add(new FileEntry(paths));
                    }
                    // Lowering by 2 means a budget of 1 never goes below the top folder.
                    collectPaths(files, fileNameList, paths, filter, limit - 2);
                }
                ((FileListing.FinalNameArrayList) nameIterable).names = null;
            }
            if (nameIterable != null) {
                ((FileListing.FinalNameArrayList) nameIterable).names = null;
            }
            fileCollection.releaseNames();
        } catch (Throwable th) {
            if (nameIterable != null) {
                ((FileListing.FinalNameArrayList) nameIterable).names = null;
            }
            fileCollection.releaseNames();
        }
    }

    /**
     * 按过滤规则收集指定文件夹中的文件列表
     */
    public static void collectFiltered(ArrayList filesPathList, ArrayList directoryList, List pathList, HashMap filterRulesMap, boolean defaultFilterMode, int step) {
        RuleFilter ruleFilter = new RuleFilter(filterRulesMap, defaultFilterMode);
        Iterator<String> iterator = pathList.iterator();
        while (iterator.hasNext()) {
            String folderPath = iterator.next();
            // Budget 1, traced: each root's files and direct subfolders are recorded, and each
            // subfolder call returns at once with -1.
            collectPaths(filesPathList, directoryList, folderPath, ruleFilter, 1);
        }
    }

    /**
     * Holds the rule map (key to mode) and the value returned when a rule matches or the map is
     * empty.
     */
    public final static class RuleFilter implements PathFilter {
        public boolean defaultFilterMode = false;
        public HashMap filterRulesMap;

        public RuleFilter(HashMap filterRulesMap, boolean defaultFilterMode) {
            this.filterRulesMap = filterRulesMap;
            this.defaultFilterMode = defaultFilterMode;
        }

        @Override
        public final boolean accepts(String path, boolean isDirectory) {
            boolean result = true;
            // Directories are always accepted, so the walk can descend into them.
            if (isDirectory) {
                return true;
            }
            // With no rules, every file gets defaultFilterMode.
            if (this.filterRulesMap.isEmpty()) {
                result = this.defaultFilterMode;
            } else if (this.filterRulesMap.entrySet() != null) {
                Iterator rulesIterator = this.filterRulesMap.entrySet().iterator();
                String lowerPath = path.toLowerCase();
                // rule modes: 0 equals, 1 prefix, 2 suffix, 3 contains, 5 regex
                while (rulesIterator.hasNext()) {
                    Map.Entry rule = (Map.Entry) rulesIterator.next();
                    // Each value must be an Integer, or unboxing fails. Mode 4 and any other
                    // unlisted mode match nothing.
                    int ruleMode = (Integer) rule.getValue();
                    if (ruleMode == 0) {
                        // Full-path equality, ignoring case.
                        if (lowerPath.equalsIgnoreCase((String) rule.getKey())) {
                            return defaultFilterMode;
                        }
                    } else if (ruleMode == 1) {
                        if (lowerPath.startsWith(((String) rule.getKey()).toLowerCase())) {
                            return defaultFilterMode;
                        }
                    } else if (ruleMode == 2) {
                        if (lowerPath.endsWith(((String) rule.getKey()).toLowerCase())) {
                            return defaultFilterMode;
                        }
                    } else if (ruleMode == 3) {
                        String ruleKey = (String) rule.getKey();
                        // The key-length check only skips keys longer than the path before running
                        // contains.
                        if (ruleKey.length() <= path.length() && lowerPath.contains(ruleKey.toLowerCase())) {
                            return defaultFilterMode;
                        }
                    } else if (ruleMode == 5) {
                        // This key must be a compiled Pattern. It runs against the original-case
                        // path, and matches() requires the whole path to fit.
                        if (((Pattern) rule.getKey()).matcher(path).matches()) {
                            return defaultFilterMode;
                        }
                    }
                }
            }
            // A file that matches no rule is accepted. So with defaultFilterMode false, matched
            // files are rejected; with true, every file is accepted.
            return result;
        }
    }
}
