package unnamed;

// Stand-in for Lottie's LottieDrawable under the name ShapeLayerSpec uses.
public class CompositionDrawable extends LottieDrawable {
}
