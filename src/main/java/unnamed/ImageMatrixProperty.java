/*
 * Exposes an ImageView's image matrix as a Property that animators can read and write. get copies
 * the view's matrix into one shared Matrix and returns that same object each time, so a caller
 * that keeps a value must copy it before the next get. set hands the value straight to
 * setImageMatrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageMatrixProperty extends Property {
    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public Object get(Object object) {
        ImageView view = (ImageView) object;
        matrix.set(view.getImageMatrix());
        return matrix;
    }

    @Override
    public void set(Object object, Object value) {
        ImageView view = (ImageView) object;
        view.setImageMatrix((Matrix) value);
    }
}
