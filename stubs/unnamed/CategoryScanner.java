// Stand-in for the junk engine's per-app media category scan. The copies call it only for apps named in
// their masked package table (unreadable here), and pass it nothing to scan.
package unnamed;

public final class CategoryScanner {
    private CategoryScanner() {
    }

    public static void scan() {
    }
}
