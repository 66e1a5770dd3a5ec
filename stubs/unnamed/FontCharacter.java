// Stand-in for Lottie's FontCharacter (renamed copies' dependency): one glyph's metrics.
package unnamed;

public class FontCharacter {
    public final char character;
    public final double size;
    public final double width;
    public final String style;
    public final String fontFamily;

    public FontCharacter(char character, double size, double width, String style, String fontFamily) {
        this.character = character;
        this.size = size;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }
}
