// Stand-in for Lottie's LottieProperty (renamed copies' dependency): the real property keys under the copies' name.
package unnamed;

public interface LottieProperty extends com.airbnb.lottie.LottieProperty {
}
