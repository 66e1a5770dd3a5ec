/*
 * Immutable shape model holding a name, index, keyframed shape data and a hidden flag. toContent
 * turns it into drawable content as a ShapeFillContent bound to the given drawable and layer.
 */
package unnamed;

public class ShapePath implements ContentModel {
  public final String name;
  public final int index;
  public final ShapeDataKeyframes shapeData;
  public final boolean hidden;

  public ShapePath(String name, int index, ShapeDataKeyframes shapeData, boolean hidden) {
    this.name = name;
    this.index = index;
    this.shapeData = shapeData;
    this.hidden = hidden;
  }

  @Override public Content toContent(final LottieDrawable drawable, BaseLayer layer) {
    return new ShapeFillContent(drawable, layer, this);
  }

  @Override public String toString() {
    return "ShapePath{" +
        "name=" +
        name +
        ", index=" +
        index +
        '}';
  }
}
