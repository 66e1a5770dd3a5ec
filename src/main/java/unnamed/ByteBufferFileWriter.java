/*
 * Writes a ByteBuffer to a file through Glide's ByteBufferUtil, reporting success as true.
 */
package unnamed;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileWriter implements Encoder {

    @Override
    public boolean encode(Object data, File file, LoadOptions options) {
        ByteBuffer byteBuffer = (ByteBuffer) data;
        boolean written;

        try {
            ByteBufferUtil.toFile(byteBuffer, file);
            written = true;
        } catch (IOException e) {
            written = false;
        }

        return written;
    }
}
