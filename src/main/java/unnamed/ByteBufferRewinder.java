/*
 * Wraps a ByteBuffer so it can be handed out again from its start. The nested factory reports
 * ByteBuffer as its data class and builds one rewinder per buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements ClientRecord {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer2) {
        buffer = buffer2;
    }

    public static class ByteBufferFactory implements ClientRecord.RewinderFactory {
        @Override // unnamed.ClientRecord.RewinderFactory
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override // unnamed.ClientRecord.RewinderFactory
        public ClientRecord build(Object obj) {
            ByteBuffer byteBuffer = (ByteBuffer) obj;
            return new ByteBufferRewinder(byteBuffer);
        }
    }

    @Override // unnamed.ClientRecord
    public Object rewindAndGet() {
        ((Buffer) this.buffer).position(0);
        // The position was set to 0 just above, so each caller reads from the first byte. The
        // limit is unchanged.
        return this.buffer;
    }

    /**
     * Has nothing to release.
     */
    @Override // unnamed.ClientRecord
    public void recycle() {
    }
}
