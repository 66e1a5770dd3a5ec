/*
 * Detects an image's type by letting the given parser read the header from a file descriptor,
 * buffering through the array pool, and rewinding the descriptor on both the success and failure
 * paths so the next reader starts from the beginning.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

public class ImageTypeParser implements ImageTypeParserBase {
    public final ParcelFileDescriptorRewinder rewinder;
    public final Storage arrayPool;

    public ImageTypeParser(ParcelFileDescriptorRewinder rewinder, Storage arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }

    @Override // unnamed.ImageTypeParserBase
    public ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException {
        MarkableInputStream markableInputStream = null;
        ImageHeaderParser.ImageType type;
        try {
            // Rewinds first so the header is read from offset 0 wherever earlier reads left the
            // descriptor.
            markableInputStream = new MarkableInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.arrayPool);
            type = parser.getType(markableInputStream);
        } catch (Throwable th) {
            // On failure the stream is closed only if it was opened; close errors are dropped so
            // the original throwable propagates.
            if (markableInputStream != null) {
                try {
                    markableInputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Rewinds again before rethrowing so the descriptor is left at the start for the next
            // reader.
            this.rewinder.rewindAndGet();
            throw th;
        }
        try {
            markableInputStream.close();
        } catch (IOException ignored) {
        }
        // Same rewind on success; both paths must leave the descriptor at offset 0.
        this.rewinder.rewindAndGet();
        return type;
    }
}
