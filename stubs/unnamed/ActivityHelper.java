// Stand-in for the junk-clean SDK's per-package cache-scan listener type (CacheScanTask reports to an
// ActivityCallback2).
package unnamed;

public interface ActivityHelper extends ScanListener {
}
