// Stand-in for Lottie's JsonUtils (renamed copies' dependency): reads numbers, points and colors.
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

public final class JsonUtils {
    private static final JsonReader2.JsonReaderOptions POINT_NAMES = JsonReader2.JsonReaderOptions.of("x", "y");

    private JsonUtils() {
    }

    /** A number, or the first number of an array. */
    public static float valueFromObject(JsonReader2 reader) {
        if (reader.peek() != JsonReader2.Token.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }

    /** A number as an int, or a color written as [r, g, b(, a)] with channels 0..1. */
    public static int readInt(JsonReader2 reader) {
        if (reader.peek() != JsonReader2.Token.BEGIN_ARRAY) {
            return (int) reader.nextDouble();
        }
        reader.beginArray();
        int r = (int) (reader.nextDouble() * 255);
        int g = (int) (reader.nextDouble() * 255);
        int b = (int) (reader.nextDouble() * 255);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    /** [x, y(, z)] or {"x": .., "y": ..}, times scale. */
    public static PointF jsonToPoint(JsonReader2 reader, float scale) {
        float x = 0f;
        float y = 0f;
        switch (reader.peek()) {
            case BEGIN_ARRAY:
                reader.beginArray();
                x = (float) reader.nextDouble();
                y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                break;
            case BEGIN_OBJECT:
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.selectName(POINT_NAMES)) {
                        case 0:
                            x = valueFromObject(reader);
                            break;
                        case 1:
                            y = valueFromObject(reader);
                            break;
                        default:
                            reader.skipName();
                            reader.skipValue();
                    }
                }
                reader.endObject();
                break;
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
        return new PointF(x * scale, y * scale);
    }
}
