package unnamed;

/**
 * Stateless, so one shared instance serves all callers. It returns the value read through JsonUtils.valueFromObject
 * multiplied by scale.
 */
public class FloatScaleEvaluator implements ValueParser {
  public static final FloatScaleEvaluator INSTANCE = new FloatScaleEvaluator();

  @Override
  public Object parse(JsonReader2 reader, float scale) {
    return JsonUtils.valueFromObject(reader) * scale;
  }
}
