package unnamed;

// Stand-in for Lottie's Content under the name ShapeLayerSpec uses.
public interface ContentElement extends Content {
}
