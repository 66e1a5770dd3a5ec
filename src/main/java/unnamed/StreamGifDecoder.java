/*
 * Decodes an InputStream into a GifDrawable. The whole stream is read into memory, wrapped as a
 * ByteBuffer and handed to a ByteBuffer GIF decoder. The header parsers and array pool are used
 * only to check that the source is a GIF.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements ResourceDecoder {
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> decoder;
    public final Storage arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers,
                            ResourceDecoder<ByteBuffer, GifDrawable> decoder,
                            Storage arrayPool) {
        this.parsers = parsers;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(Object source, LoadOptions options) throws IOException {
        InputStream is = (InputStream) source;
        // When animation is disabled, the check short-circuits and the stream's image type is
        // never examined.
        return !(options.get(GifOptions.DISABLE_ANIMATION).booleanValue()) &&
                FileUtils.getImageType(parsers, is, arrayPool) ==
                        ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource decode(Object source, int width, int height, LoadOptions options) throws IOException {
        InputStream is = (InputStream) source;
        // The stream is copied 16 KB at a time until read returns −1.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
        byte[] buf = null;
        try {
            byte[] bbuf = new byte[16384];
            int count;
            while ((count = is.read(bbuf)) != -1) {
                baos.write(bbuf, 0, count);
            }
            baos.flush();
            buf = baos.toByteArray();
        } catch (IOException e) {
            // An unreadable stream leaves nothing to decode
        }
        Resource<GifDrawable> result = null;
        // buf stays null only when reading failed, in which case null is returned instead of a
        // resource.
        if (buf != null) {
            ByteBuffer buffer = ByteBuffer.wrap(buf);
            result = decoder.decode(buffer, width, height, options);
        }

        return result;
    }
}
