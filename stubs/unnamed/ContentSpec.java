// Stand-in for Lottie's ContentModel under the names ShapeLayerSpec uses.
package unnamed;

public interface ContentSpec {
    ContentElement createContent(CompositionDrawable drawable, DrawLayer layer);
}
