// Stand-in for the encoder type that the Glide and datatransport copies name (unnamed.Encoder); the glide side adds its encode method.
package unnamed;

import java.io.File;

public interface Encoder<T> {
    // Glide's Encoder.encode: writes data to a cache file.
    boolean encode(T data, File file, LoadOptions options);
}
