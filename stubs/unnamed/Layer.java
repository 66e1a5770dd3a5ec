// Stand-in for Lottie's Layer model (renamed copies' dependency): a layer's name, id, transform and solid fill.
package unnamed;

public class Layer {
    public final String name;
    public final long id;
    public final AnimatableTransform transform;
    public final int solidWidth;
    public final int solidHeight;
    public final int solidColor;

    public Layer(String name, long id, AnimatableTransform transform, int solidWidth, int solidHeight,
            int solidColor) {
        this.name = name;
        this.id = id;
        this.transform = transform;
        this.solidWidth = solidWidth;
        this.solidHeight = solidHeight;
        this.solidColor = solidColor;
    }

    /** One line per layer, indented by prefix. */
    public String describe(String prefix) {
        StringBuilder sb = new StringBuilder(prefix).append(name);
        if (solidWidth != 0 && solidHeight != 0) {
            sb.append(String.format(" solid %dx%d %X", solidWidth, solidHeight, solidColor));
        }
        return sb.append('\n').toString();
    }
}
