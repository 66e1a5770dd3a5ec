// Stand-in for Lottie's ScaleXYParser (renamed copies' dependency): [sx, sy(, sz)] in percent to a ScaleXY.
package unnamed;

public class ScaleParser implements ValueParser<ScaleXY> {
    public static final ScaleParser INSTANCE = new ScaleParser();

    @Override
    public ScaleXY parse(JsonReader2 reader, float scale) {
        boolean isArray = reader.peek() == JsonReader2.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float sx = (float) reader.nextDouble();
        float sy = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        return new ScaleXY(sx / 100f * scale, sy / 100f * scale);
    }
}
