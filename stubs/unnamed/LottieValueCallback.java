// Stand-in for Lottie's LottieValueCallback (renamed copies' dependency): the real callback under the copies' name.
package unnamed;

public class LottieValueCallback<T> extends com.airbnb.lottie.value.LottieValueCallback<T> {
    public LottieValueCallback() {
    }

    public LottieValueCallback(T value) {
        super(value);
    }
}
