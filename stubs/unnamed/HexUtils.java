// Stand-in for the junk-clean SDK's hex digits table.
package unnamed;

public final class HexUtils {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    private HexUtils() {
    }
}
