/*
 * Singleton parser that reads a point from JSON in any of three shapes and scales both
 * coordinates.
 */
package unnamed;

import android.graphics.PointF;

public class PointFParser
  implements ValueParser
{
  public static final PointFParser INSTANCE = new PointFParser();
  
  @Override
  public Object parse(JsonReader2 reader, float scale)
  {
    JsonReader2.Token token = reader.peek();
    if (token == JsonReader2.Token.BEGIN_ARRAY) {
      return JsonUtils.jsonToPoint(reader, scale);
    }
    if (token == JsonReader2.Token.BEGIN_OBJECT) {
      return JsonUtils.jsonToPoint(reader, scale);
    }
    if (token == JsonReader2.Token.NUMBER)
    {
      // Reads two numbers in a row: 2 and 3 with scale 2 give (4, 6); any further values in the
      // current container are skipped.
      PointF point = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    }
    throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
  }
}
