// Stand-in for Play services' ObjectWrapper (renamed copy's dependency): wraps an object, unwrap gives it back.
package unnamed;

public class MediaViewWrapper<T> implements WrappedObject {
    private final T wrapped;

    public MediaViewWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static Object unwrap(WrappedObject wrapper) {
        if (wrapper instanceof MediaViewWrapper) {
            return ((MediaViewWrapper<?>) wrapper).wrapped;
        }
        throw new IllegalArgumentException("Not a MediaViewWrapper: " + wrapper);
    }
}
