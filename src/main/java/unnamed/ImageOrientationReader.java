/*
 * One method that reads an orientation value from a given header parser and may throw IOException.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageOrientationReader
{

    int getOrientation(ImageHeaderParser parser) throws IOException;
}
