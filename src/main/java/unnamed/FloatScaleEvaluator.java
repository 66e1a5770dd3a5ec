package unnamed;

/**
 * Stateless, so one shared instance serves all callers. It returns the value read through fr.d
 * multiplied by scale.
 */
public class FloatScaleEvaluator implements xr {
  public static final FloatScaleEvaluator INSTANCE = new FloatScaleEvaluator();

  @Override
  public Object a(as reader, float scale) {
    return fr.d(reader) * scale;
  }
}
