package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

// Stand-in for Glide's ImageHeaderParserUtils.TypeReader (also called ImageTypeReader in one copy).
public interface ImageTypeParserBase {
    ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException;
}
