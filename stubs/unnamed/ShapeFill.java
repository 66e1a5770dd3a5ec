// Stand-in for Lottie's ShapeFill (renamed copies' dependency): fill color, opacity and fill rule.
package unnamed;

import android.graphics.Path;

public class ShapeFill implements ContentModel {
    public final String name;
    public final Path.FillType fillType;
    public final AnimatableColorValue color;
    public final AnimatableIntegerValue opacity;
    public final boolean hidden;

    public ShapeFill(String name, Path.FillType fillType, AnimatableColorValue color, AnimatableIntegerValue opacity,
            boolean hidden) {
        this.name = name;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return new FillContent(drawable, layer, this);
    }
}
