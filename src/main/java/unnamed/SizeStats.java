/*
 * Mutable holder of five long size totals, all starting at zero.
 */
package unnamed;

public final class SizeStats {
    public long totalSize;
    public long cacheSize;
    public long apkSize;
    public long residualSize;
    public long otherSize;
}
