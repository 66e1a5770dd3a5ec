/*
 * Immutable description of a star or polygon shape: point count, position, rotation, inner and
 * outer radius and roundness, each an animatable value, plus a hidden flag. toContent turns the
 * description into drawable content by handing the whole object, with the drawable and layer, to a
 * StarShapeContent, which reads these fields.
 */
package unnamed;

import android.graphics.PointF;

public class PolystarShape implements ContentModel{
  public enum PolystarType {
    STAR(1),
    POLYGON(2);

    /**
     * Numeric code for each type: STAR is 1 and POLYGON is 2.
     */
    public final int value;

    PolystarType(int value) {
      this.value = value;
    }
  }

  public final String name;
  public final PolystarType type;
  public final AnimatableFloatValue points;
  public final AnimatableValueSource<PointF, PointF> position;
  public final AnimatableFloatValue rotation;
  public final AnimatableFloatValue innerRadius;
  public final AnimatableFloatValue outerRadius;
  public final AnimatableFloatValue innerRoundness;
  public final AnimatableFloatValue outerRoundness;

  public final boolean hidden;

  public PolystarShape(String name, PolystarType type, AnimatableFloatValue points,
      AnimatableValueSource<PointF, PointF> position,
      AnimatableFloatValue rotation, AnimatableFloatValue innerRadius,
      AnimatableFloatValue outerRadius, AnimatableFloatValue innerRoundedness,
      AnimatableFloatValue outerRoundedness, boolean hidden) {
    this.name = name;
    this.type = type;
    this.points = points;
    this.position = position;
    this.rotation = rotation;
    this.innerRadius = innerRadius;
    this.outerRadius = outerRadius;
    // Constructor parameters named with Roundedness are stored in the fields named with Roundness.
    this.innerRoundness = innerRoundedness;
    this.outerRoundness = outerRoundedness;
    this.hidden = hidden;
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return new StarShapeContent(drawable, layer, this);
  }
}
