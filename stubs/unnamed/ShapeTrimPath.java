// Stand-in for Lottie's ShapeTrimPath (renamed copies' dependency): which part of the outlines to keep, in percent
// (start, end) and degrees (offset).
package unnamed;

public class ShapeTrimPath implements ContentModel {
    public enum Type {
        SIMULTANEOUSLY,
        INDIVIDUALLY
    }

    public final String name;
    public final Type type;
    public final AnimatableFloatValue start;
    public final AnimatableFloatValue end;
    public final AnimatableFloatValue offset;
    public final boolean hidden;

    public ShapeTrimPath(String name, Type type, AnimatableFloatValue start, AnimatableFloatValue end,
            AnimatableFloatValue offset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return new TrimPathContent(layer, this);
    }
}
