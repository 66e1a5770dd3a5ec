// Stand-in for Lottie's GradientColor (renamed copies' dependency): color stops and their positions.
package unnamed;

public class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
