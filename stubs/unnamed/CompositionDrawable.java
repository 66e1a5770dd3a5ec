// Stand-in for Lottie's LottieDrawable under the name ShapeLayerSpec uses.
package unnamed;

public class CompositionDrawable extends LottieDrawable {
}
