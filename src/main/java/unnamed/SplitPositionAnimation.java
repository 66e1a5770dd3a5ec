package unnamed;

import android.graphics.PointF;

import java.util.Collections;

/**
 * The type Split position animation.
 */
public class SplitPositionAnimation
    extends BaseKeyframeAnimation<PointF, PointF> {

  public final PointF point = new PointF();
  public final BaseKeyframeAnimation<Float, Float> xAnimation;
  public final BaseKeyframeAnimation<Float, Float> yAnimation;

  /**
   * Instantiates a new Split position animation.
   *
   * @param xAnimation the x animation
   * @param yAnimation the y animation
   */
  public SplitPositionAnimation(
      BaseKeyframeAnimation<Float, Float> xAnimation,
      BaseKeyframeAnimation<Float, Float> yAnimation) {
    // This animation has no keyframes of its own; its value comes entirely from the x and y
    // animations.
    super(Collections.emptyList());
    this.xAnimation = xAnimation;
    this.yAnimation = yAnimation;
    // Called here so that point holds the starting value before the first getValue.
    setProgress(this.progress);
  }

  @Override
  public PointF getValue() {
    // The same PointF instance is returned every time and changed on each progress update. Callers
    // must copy it to keep a value.
    return point;
  }

  @Override
  public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    // The keyframe arguments are ignored; the combined point is returned.
    return point;
  }

  @Override
  public void setProgress(float progress) {
    xAnimation.setProgress(progress);
    yAnimation.setProgress(progress);
    //noinspection SuspiciousNameCombination
    point.set(xAnimation.getValue(), yAnimation.getValue());
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }
}
