/*
 * Reads one JSON text-document object into a TextDocument in a single pass over its fields; when a
 * key repeats, its last value wins. Known short keys fill local values that start at defaults, and
 * any other key is skipped together with its value. The shared INSTANCE and the key table hold no
 * per-parse state, so one parser can serve many calls. The reader must be at the start of an
 * object and is left just past its end.
 */
package unnamed;

public class DocumentParser implements ValueParser<TextDocument> {
  public static final DocumentParser INSTANCE = new DocumentParser();
  /**
   * The order of these keys fixes the case numbers below, from t as 0 to of as 10.
   */
  public static final JsonReader2.JsonReaderOptions FIELD_KEYS =
      JsonReader2.JsonReaderOptions.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

  @Override public TextDocument parse(JsonReader2 reader, float scale) {
    // Defaults apply when a key is absent: centered, null text and font, zero sizes and colors,
    // and stroke drawn over fill.
    TextDocument.Justification justification = TextDocument.Justification.CENTER;
    String text = null;
    String fontName = null;
    float fontSize = 0f;
    int fillColor = 0;
    float tracking = 0f;
    float lineHeight = 0f;
    int strokeColor = 0;
    int strokeWidth = 0;
    float baselineShift = 0f;
    boolean strokeOverFill = true;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(FIELD_KEYS)) {
        case 0:
          text = reader.nextString();
          break;
        case 1:
          fontName = reader.nextString();
          break;
        case 2:
          fontSize = (float) reader.nextDouble();
          break;
        case 3:
          int justificationInt = reader.nextInt();
          // Only 0 to 2 are used as indexes into Justification.values(). For example, 1 picks the
          // second constant, while 7 or -1 falls back to CENTER.
          justification = justificationInt <= 2 && justificationInt >= 0
              ? TextDocument.Justification.values()[justificationInt]
              : TextDocument.Justification.CENTER;
          break;
        case 4:
          tracking = (float) reader.nextDouble();
          break;
        case 5:
          lineHeight = (float) reader.nextDouble();
          break;
        case 6:
          baselineShift = (float) reader.nextDouble();
          break;
        case 7:
          fillColor = JsonUtils.readInt(reader);
          break;
        case 8:
          strokeColor = JsonUtils.readInt(reader);
          break;
        case 9:
          strokeWidth = JsonUtils.readInt(reader);
          break;
        case 10:
          strokeOverFill = reader.nextBoolean();
          break;
        // Unknown names are skipped with their values, so extra keys do not break parsing.
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();

    return new TextDocument(text, fontName, fontSize, justification, fillColor, tracking,
        lineHeight, strokeColor, strokeWidth, baselineShift, strokeOverFill);
  }
}
