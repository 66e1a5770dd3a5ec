// Stand-in for the junk-clean SDK's cache query of one app: the app, its name digest and the result.
package unnamed;

public class ScanBean {
    public AppBean appBean;
    public String language;
    public PkgCacheQueryData digest;
    public ScanResult result;
}
