package unnamed;

import java.io.Serializable;

/**
 * The verdict on one package: which APK (path, md5, size), how risky the cloud or the local check
 * found it (score 0..10; 6 and up is a threat) and the threat's name, texts ({zh, en}) and flags.
 * Passed in an Intent extra, so it is Serializable.
 */
public class ScanResult2 implements Serializable {
    private static final long serialVersionUID = 1L;

    public String packageName;
    public String md5;
    public String apkPath;
    public long size;
    public int score;
    public String virusName;
    public String[] summary;
    public String[] category;
    /** 1 when the server asks for the APK to be uploaded. */
    public int up;
    /** 1 when the server marks the package as deep-scan. */
    public int dp;
    /** 1 when the verdict is the default given to a package the cloud did not answer for. */
    public int cloudFlag;

    public ScanResult2(String packageName, String md5) {
        this.packageName = packageName;
        this.md5 = md5;
    }

    public void setCloudFlag(int cloudFlag) {
        this.cloudFlag = cloudFlag;
    }

    @Override
    public String toString() {
        return "ScanResult2{" + packageName + ", md5=" + md5 + ", score=" + score + ", virus=" + virusName + "}";
    }
}
