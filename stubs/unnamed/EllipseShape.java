// Stand-in for Lottie's CircleShape (renamed copies' dependency): an ellipse's size and center.
package unnamed;

import android.graphics.PointF;

public class EllipseShape implements ContentModel {
    public final String name;
    public final AnimatableValueSource<PointF, PointF> position;
    public final AnimatablePointValue size;
    public final boolean reversed;
    public final boolean hidden;

    public EllipseShape(String name, AnimatableValueSource<PointF, PointF> position, AnimatablePointValue size,
            boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return new EllipseContent(drawable, layer, this);
    }
}
