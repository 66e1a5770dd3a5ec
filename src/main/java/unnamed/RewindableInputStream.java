/*
 * Wraps an input stream in a MarkableInputStream backed by the given byte pool and marks its
 * start. This lets rewindAndGet reset to the beginning and return the same stream for another
 * read. The Factory builds one of these for each InputStream.
 */
package unnamed;

import java.io.InputStream;

public final class RewindableInputStream implements ClientRecord<InputStream> {
    public final MarkableInputStream stream;

    public RewindableInputStream(InputStream is, Storage arrayBytePool) {
        this.stream = new MarkableInputStream(is, arrayBytePool);
        // By the InputStream contract, a reset is only assured within 5,242,880 bytes (5 MiB) read
        // after this mark.
        stream.mark(5242880);
    }

    @Override
    public InputStream rewindAndGet() {
        stream.reset();
        return this.stream;
    }

    @Override
    public void recycle() {
        stream.release();
    }

    public static final class Factory implements ClientRecord.RewinderFactory {
        public final Storage byteArrayPool;

        public Factory(Storage byteArrayPool) {
            this.byteArrayPool = byteArrayPool;
        }

        @Override
        public ClientRecord build(Object data) {
            return new RewindableInputStream((InputStream)data, byteArrayPool);
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }
}
