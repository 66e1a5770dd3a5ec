package unnamed;

import com.airbnb.lottie.model.DocumentData;

// Stand-in for Lottie's DocumentData (renamed copies' dependency): the real text document under the copies' name.
public class TextDocument extends DocumentData {
    public TextDocument(String text, String fontName, float size, Justification justification, int color,
            float tracking, float lineHeight, int strokeColor, int strokeWidth, float baselineShift,
            boolean strokeOverFill) {
        super(text, fontName, size, justification, color, tracking, lineHeight, strokeColor, strokeWidth,
                baselineShift, strokeOverFill);
    }
}
