package unnamed;

// Stand-in for Glide's ArrayAdapterInterface; the copies implement it with erased (Object) signatures.
public interface ArrayPoolAdapter<T> {
    String getTag();

    int getLength(Object array);

    Object newArray(int length);

    int getElementSize();
}
