// Stand-in for Lottie's GammaEvaluator (renamed copies' dependency): blends two ARGB colors channel by channel.
package unnamed;

import android.graphics.Color;

public final class Interpolations {
    private Interpolations() {
    }

    public static int evaluateColor(float fraction, int startColor, int endColor) {
        return Color.argb(
                Math.round(MathUtils.lerp(Color.alpha(startColor), Color.alpha(endColor), fraction)),
                Math.round(MathUtils.lerp(Color.red(startColor), Color.red(endColor), fraction)),
                Math.round(MathUtils.lerp(Color.green(startColor), Color.green(endColor), fraction)),
                Math.round(MathUtils.lerp(Color.blue(startColor), Color.blue(endColor), fraction)));
    }
}
