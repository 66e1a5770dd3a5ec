// Stand-in for Lottie's DocumentData (renamed copies' dependency): the real text document under the copies' name.
package unnamed;

import com.airbnb.lottie.model.DocumentData;

public class TextDocument extends DocumentData {
    public TextDocument(String text, String fontName, float size, Justification justification, int color,
            float tracking, float lineHeight, int strokeColor, int strokeWidth, float baselineShift,
            boolean strokeOverFill) {
        // The real constructor takes its arguments in another order (tracking as a whole number).
        super(text, fontName, size, justification, (int) tracking, lineHeight, baselineShift, color, strokeColor,
                strokeWidth, strokeOverFill);
    }
}
