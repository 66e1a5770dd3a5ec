// Stand-in for the junk-clean SDK's scan listener type: what the SDK's scan tasks report to. Each task
// casts it to the kind it reports to (ScanCallback2, MediaScanCallback, ...).
package unnamed;

public interface ScanListener {
}
