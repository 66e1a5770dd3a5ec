// Stand-in for the measurement stored user property (renamed copies' dependency); a plain record.
package unnamed;

public class UserPropertyRecord {
    public final String appId;
    public final String origin;
    public final String name;
    public final Object value;

    public UserPropertyRecord(String appId, String origin, String name, Object value) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }
}
