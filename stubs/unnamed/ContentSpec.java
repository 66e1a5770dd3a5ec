package unnamed;

// Stand-in for Lottie's ContentModel under the names ShapeLayerSpec uses.
public interface ContentSpec {
    ContentElement createContent(CompositionDrawable drawable, DrawLayer layer);
}
