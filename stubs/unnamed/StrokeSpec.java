// Stand-in for Lottie's ShapeStroke line ends and joins (renamed copies' dependency).
package unnamed;

import android.graphics.Paint;

public final class StrokeSpec {
    private StrokeSpec() {
    }

    public enum LineCap {
        BUTT,
        ROUND,
        UNKNOWN;

        public Paint.Cap toPaintCap() {
            return this == ROUND ? Paint.Cap.ROUND : this == BUTT ? Paint.Cap.BUTT : Paint.Cap.SQUARE;
        }
    }

    public enum LineJoin {
        MITER,
        ROUND,
        BEVEL;

        public Paint.Join toPaintJoin() {
            return this == ROUND ? Paint.Join.ROUND : this == BEVEL ? Paint.Join.BEVEL : Paint.Join.MITER;
        }
    }
}
