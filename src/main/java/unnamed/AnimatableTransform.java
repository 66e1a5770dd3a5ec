package unnamed;

import android.graphics.PointF;

/**
 * The type Animatable transform.
 */
public class AnimatableTransform
		implements ContentModel {
  public final AnimatablePointValue anchorPoint;
  public final AnimatableValueSource<PointF, PointF> position;
  public final AnimatableScaleValue scale;
  public final AnimatableFloatValue rotation;
  public final AnimatableIntegerValue opacity;
  public final AnimatableFloatValue startOpacity;
  public final AnimatableFloatValue endOpacity;
  public final AnimatableFloatValue skew;
  public final AnimatableFloatValue skewAngle;

  /**
   * Instantiates an empty transform.
   */
  public AnimatableTransform() {
    // All nine parts are null, so code that reads this transform must handle null for each one.
    this(null, null, null, null, null, null, null, null, null);
  }

  /**
   * Values are stored exactly as passed, and any of them may be null.
   */
  public AnimatableTransform(
      AnimatablePointValue anchorPoint,
      AnimatableValueSource<PointF, PointF> position,
      AnimatableScaleValue scale,
      AnimatableFloatValue rotation,
      AnimatableIntegerValue opacity,
      AnimatableFloatValue startOpacity,
      AnimatableFloatValue endOpacity,
      AnimatableFloatValue skew,
      AnimatableFloatValue skewAngle) {
    this.anchorPoint = anchorPoint;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.opacity = opacity;
    this.startOpacity = startOpacity;
    this.endOpacity = endOpacity;
    this.skew = skew;
    this.skewAngle = skewAngle;
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    // Always returns null; a transform yields no drawable content of its own.
    return null;
  }
}
