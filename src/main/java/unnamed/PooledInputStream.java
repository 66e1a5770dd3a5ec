/*
 * Wraps an InputStream, forwarding each call to it, and records the IOException thrown by any read
 * or skip before rethrowing it, so callers can inspect it afterwards. release clears the wrapped
 * stream and recorded exception and puts the instance into a shared static queue for reuse,
 * accessed under the queue's own lock.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public final class PooledInputStream extends InputStream {
    public static final Queue<PooledInputStream> pool;
    /**
     * Must be set before any call; while it is null each forwarding method throws
     * NullPointerException.
     */
    public InputStream stream;
    public IOException exception;

    static {
        char[] charArray = Constants.CHARS;
        // ArrayDeque grows as needed, so the pool has no size limit.
        pool = new ArrayDeque<>(0);
    }

    public PooledInputStream() {
    }

    public int available() throws IOException {
        return this.stream.available();
    }

    public void close() throws IOException {
        this.stream.close();
    }

    /**
     * Does not close the wrapped stream; the instance must get a new stream before it is used
     * again.
     */
    public void release() {
        this.exception = null;
        this.stream = null;
        final Queue<PooledInputStream> pool = PooledInputStream.pool;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    public void mark(final int n) {
        this.stream.mark(n);
    }

    public boolean markSupported() {
        return this.stream.markSupported();
    }

    /**
     * Only IOExceptions are recorded; runtime exceptions pass through unrecorded.
     */
    public int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException exception) {
            this.exception = exception;
            throw exception;
        }
    }

    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

    public long skip(final long n) throws IOException {
        try {
            return this.stream.skip(n);
        } catch (IOException exception) {
            this.exception = exception;
            throw exception;
        }
    }

    public int read(final byte[] array) throws IOException {
        try {
            return this.stream.read(array);
        } catch (IOException exception) {
            this.exception = exception;
            throw exception;
        }
    }

    public int read(final byte[] array, final int n, final int n2) throws IOException {
        try {
            return this.stream.read(array, n, n2);
        } catch (IOException exception) {
            this.exception = exception;
            throw exception;
        }
    }
}
