// Stand-in for Lottie's Content under the name ShapeLayerSpec uses.
package unnamed;

public interface ContentElement extends Content {
}
