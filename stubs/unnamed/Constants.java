package unnamed;

// Stand-in for Glide's Util (renamed Constants); only the members the library copies use.
public final class Constants {
    // Util.HEX_CHAR_ARRAY
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();
    // Util.SHA_256_CHARS
    public static final char[] CHARS = new char[64];

    private Constants() {
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
