package unnamed;

// Stand-in for Glide's DataRewinder (renamed ClientRecord by the copies); only the members the copies call.
public interface ClientRecord<T> {
    T rewindAndGet();

    void recycle();

    interface RewinderFactory<T> {
        ClientRecord<T> build(T data);

        Class<T> getDataClass();
    }
}
