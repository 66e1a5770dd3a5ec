package unnamed;

import java.security.MessageDigest;

// Stand-in for Glide's ObjectKey (renamed FileObjectKey): a cache key wrapping one object.
public final class FileObjectKey implements Key {
    private final Object object;

    public FileObjectKey(Object object) {
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileObjectKey && object.equals(((FileObjectKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }
}
