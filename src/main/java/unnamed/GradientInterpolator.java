/*
 * Keyframe evaluator for gradients that blends the position and color of each stop between a
 * keyframe's start and end gradients by progress. The result goes into a single GradientColor,
 * sized in the constructor from the first keyframe's start value. That same instance is returned
 * and overwritten on every call.
 */
package unnamed;

import java.util.List;

public class GradientInterpolator extends KeyframeEvaluator {
  public final GradientColor gradientColor;

  public GradientInterpolator(List keyframes) {
    super(keyframes);

    GradientColor startValue = (GradientColor) ((Keyframe) keyframes.get(0)).startValue;
    int numColors = startValue == null ? 0 : startValue.colors.length;
    gradientColor = new GradientColor(new float[numColors], new int[numColors]);
  }

  @Override public Object getValue(Keyframe keyframe, float progress) {
    GradientColor startColor = (GradientColor) keyframe.startValue;
    GradientColor endColor = (GradientColor) keyframe.endValue;
    // Stops are blended index by index, so both gradients must have the same number of stops.
    if (startColor.colors.length != endColor.colors.length) {
      throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" +
          startColor.colors.length + " vs " + endColor.colors.length + ")");
    }
    for (int i = 0; i < startColor.colors.length; i++) {
      gradientColor.positions[i] = MathUtils.lerp(startColor.positions[i], endColor.positions[i], progress);
      gradientColor.colors[i] = Interpolations.evaluateColor(progress, startColor.colors[i], endColor.colors[i]);
    }
    return gradientColor;
  }
}
