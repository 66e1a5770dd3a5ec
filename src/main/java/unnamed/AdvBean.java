/*
 * Plain data holder for one file's path, size and name, whose toString prints all three fields.
 */
package unnamed;

public class AdvBean {
    public String path = "";
    public long size = 0;
    public String name = "";

    @Override
    public String toString() {
        return "AdvBean{" +
                "path='" + path + '\'' +
                ", size=" + size +
                ", name='" + name + '\'' +
                '}';
    }
}
