package unnamed;

/**
 * What ScanManager.scan gives for one package: the verdict (never null; score 0 when nothing was
 * found) and whether the cloud answered for it.
 */
public class ScanReport {
    public final ScanResult2 result;
    public final boolean cloudAnswered;

    public ScanReport(ScanResult2 result, boolean cloudAnswered) {
        this.result = result;
        this.cloudAnswered = cloudAnswered;
    }

    public ScanResult2 getResult() {
        return result;
    }
}
