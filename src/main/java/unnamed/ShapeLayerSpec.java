/*
 * Immutable description of a gradient stroke: gradient kind and keyframes, opacity, start and end
 * points, width, cap, join, miter limit, dash pattern and offset, plus a name and a hidden flag.
 * createContent turns it into a ShapeLayerContent bound to the given drawable and layer, passing
 * this spec so the content reads its values from here.
 */
package unnamed;

import java.util.List;

public class ShapeLayerSpec implements ContentSpec {
    public final String name;
    public final GradientType gradientKind;
    public final GradientKeyframeAnimation gradient;
    public final AnimatedIntValue opacity;
    public final AnimatedPointValue startPoint;
    public final AnimatedPointValue endPoint;
    public final AnimatedFloatValue width;
    public final StrokeSpec.LineCap lineCap;
    public final StrokeSpec.LineJoin lineJoin;
    public final float miterLimit;
    /**
     * Stored as given, not copied, so any later change to the list reaches every content built
     * from this spec.
     */
    public final List<AnimatedFloatValue> dashPattern;
    public final AnimatedFloatValue dashOffset;
    public final boolean hidden;

    public ShapeLayerSpec(String name, GradientType gradientKind, GradientKeyframeAnimation gradient, AnimatedIntValue opacity, AnimatedPointValue startPoint, AnimatedPointValue endPoint, AnimatedFloatValue width, StrokeSpec.LineCap lineCap, StrokeSpec.LineJoin lineJoin, float miterLimit, List<AnimatedFloatValue> dashPattern, AnimatedFloatValue dashOffset, boolean hidden) {
        this.name = name;
        this.gradientKind = gradientKind;
        this.gradient = gradient;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.miterLimit = miterLimit;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override
    public ContentElement createContent(CompositionDrawable drawable, DrawLayer layer) {
        // Each call creates a new content object; the spec holds no per-drawable state, so one
        // spec can serve many drawables.
        return new ShapeLayerContent(drawable, layer, this);
    }
}
