// Stand-in for Lottie's MiscUtils.lerp (renamed copies' dependency).
package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
