/*
 * Keyframe animation over gradient colors whose createAnimation returns a GradientInterpolator
 * built from the same keyframes.
 */
package unnamed;

import java.util.List;

public class GradientKeyframeAnimation extends KeyframeAnimation<GradientColor, GradientColor> {
  public GradientKeyframeAnimation(List<Keyframe<GradientColor>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation() {
    return new GradientInterpolator(keyframes);
  }
}
