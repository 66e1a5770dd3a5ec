package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

// Stand-in for Glide's RecyclableBufferedInputStream: a buffered, markable stream whose buffer comes from
// and goes back to the array pool (Storage).
public class MarkableInputStream extends BufferedInputStream {
    private static final int BUFFER_SIZE = 64 * 1024;
    private final Storage arrayPool;

    public MarkableInputStream(InputStream in, Storage arrayPool) {
        super(in, BUFFER_SIZE);
        this.arrayPool = arrayPool;
        byte[] pooled = arrayPool != null ? arrayPool.getTyped(BUFFER_SIZE, byte[].class) : null;
        if (pooled != null && pooled.length >= BUFFER_SIZE) {
            buf = pooled;
        }
    }

    /** Rewinds to the mark; a stream read past its mark limit can no longer rewind. */
    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives the buffer back to the pool; the stream is unusable afterwards. */
    public synchronized void release() {
        if (buf != null && arrayPool != null) {
            arrayPool.setItem(buf);
        }
        buf = null;
    }
}
