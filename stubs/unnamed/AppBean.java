// Stand-in for the junk-clean SDK's installed-app bean.
package unnamed;

public class AppBean {
    public String packageName;
    public String appName;
}
