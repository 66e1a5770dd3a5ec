// Stand-in for Lottie's LottieDrawable (renamed copies' dependency): draws its layers at the current progress;
// contents call invalidateSelf when a value changes.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class LottieDrawable extends Drawable {
    public final List<BaseLayer> layers = new ArrayList<>();
    private final Matrix matrix = new Matrix();
    private int alpha = 255;

    public void setProgress(float progress) {
        for (int i = 0; i < layers.size(); i++) {
            layers.get(i).setProgress(progress);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        matrix.reset();
        for (int i = layers.size() - 1; i >= 0; i--) {
            layers.get(i).draw(canvas, matrix, alpha);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // As in Lottie, colors are changed per content through value callbacks, not here.
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
