/*
 * Holds one cleanable path and its measured size. toString always prints an empty description and
 * a false deep flag next to them.
 */
package unnamed;

public class JunkPathInfo {
    public String cleanPath = "";
    public long size;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PathBean{");
        sb.append("cacheJunkDesc='");
        sb.append("");
        sb.append('\'');
        sb.append(", cleanPath='");
        sb.append(cleanPath);
        sb.append('\'');
        sb.append(", size=");
        sb.append(size);
        sb.append(", isDeep=");
        sb.append(false);
        sb.append('}');
        return sb.toString();
    }
}
