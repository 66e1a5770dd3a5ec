// Stand-in for Play services' Preconditions (minified aw0); i is checkNotNull.
package unnamed;

public final class aw0 {
    private aw0() {
    }

    public static <T> T i(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
