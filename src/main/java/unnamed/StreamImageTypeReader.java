/*
 * Detects an image type by running the given header parser over a held stream.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public class StreamImageTypeReader
  implements ImageTypeParserBase
{
  public final InputStream stream;
  
  public StreamImageTypeReader(InputStream stream)
  {
    this.stream = stream;
  }
  
  @Override
  public ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser)
    throws IOException
  {
    try
    {
      return parser.getType(this.stream);
    }
    finally
    {
      // Reset runs even when parsing throws, putting the stream back at its mark for later
      // readers; the stream must support mark and reset.
      this.stream.reset();
    }
  }
}
