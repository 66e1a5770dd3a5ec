// Stand-in for Lottie's KeyframesParser, KeyframeParser and AnimatablePathValueParser (renamed copies'
// dependency): reads a property's keyframes, {"k": value} where value is a static value or a list of
// {"t": frame, "s": start, "e": end, "o"/"i": easing, "h": hold}.
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import java.util.ArrayList;
import java.util.List;

public final class AnimatableParsers {
    public static final ValueParser<Integer> INTEGER = (reader, scale) ->
            Math.round(JsonUtils.valueFromObject(reader) * scale);
    private static final JsonReader2.JsonReaderOptions K = JsonReader2.JsonReaderOptions.of("k");
    private static final JsonReader2.JsonReaderOptions POSITION = JsonReader2.JsonReaderOptions.of("k", "x", "y");
    private static final JsonReader2.JsonReaderOptions KEYFRAME =
            JsonReader2.JsonReaderOptions.of("t", "s", "e", "o", "i", "h");
    private static final Interpolator LINEAR = new LinearInterpolator();

    private AnimatableParsers() {
    }

    public static float dpScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /** The value of a "k" name holding a point, in dp. */
    public static AnimatablePointValue parsePointValue(JsonReader2 reader, LottieComposition composition) {
        return new AnimatablePointValue(parseValue(reader, composition, dpScale(), pointParser()));
    }

    /** A position object: {"k": ..} as point keyframes, or {"x": {..}, "y": {..}} as separate dimensions. */
    public static AnimatableValueSource<PointF, PointF> parseValueSource(JsonReader2 reader,
            LottieComposition composition) {
        AnimatablePathValue path = null;
        AnimatableFloatValue x = null;
        AnimatableFloatValue y = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(POSITION)) {
                case 0:
                    path = new AnimatablePathValue(parseValue(reader, composition, dpScale(), pointParser()));
                    break;
                case 1:
                    x = FileUtils.parseAnimatableFloat(reader, composition, true);
                    break;
                case 2:
                    y = FileUtils.parseAnimatableFloat(reader, composition, true);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (path == null && (x == null || y == null)) {
            throw new IllegalArgumentException("A position needs \"k\" or both \"x\" and \"y\".");
        }
        return path != null ? path : new AnimatablePathValue(x, y);
    }

    /** A property object {"k": ..}; a string (an expression) gives no keyframes. */
    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader2 reader, LottieComposition composition,
            float scale, ValueParser<T> parser) {
        if (reader.peek() == JsonReader2.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            reader.skipValue();
            return new ArrayList<>();
        }
        List<Keyframe<T>> keyframes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(K) == 0) {
                keyframes = parseValue(reader, composition, scale, parser);
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return keyframes;
    }

    @SuppressWarnings("unchecked")
    private static ValueParser<PointF> pointParser() {
        return (ValueParser<PointF>) PointFParser.INSTANCE;
    }

    /** The value of "k": one static value (also when written as an array of numbers) or a keyframe list. */
    private static <T> List<Keyframe<T>> parseValue(JsonReader2 reader, LottieComposition composition, float scale,
            ValueParser<T> parser) {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        if (reader.peek() != JsonReader2.Token.BEGIN_ARRAY) {
            keyframes.add(new Keyframe<>(parser.parse(reader, scale)));
            return keyframes;
        }
        reader.beginArray();
        if (reader.peek() == JsonReader2.Token.NUMBER) {
            keyframes.add(new Keyframe<>(parser.parse(reader, scale)));
            while (reader.hasNext()) {
                reader.skipValue();
            }
        } else {
            while (reader.hasNext()) {
                keyframes.add(parseKeyframe(reader, composition, scale, parser));
            }
        }
        reader.endArray();
        // Each keyframe ends where the next starts, and runs to its start value when it has no end value.
        for (int i = 0; i < keyframes.size() - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null) {
                keyframe.endValue = next.startValue;
            }
        }
        Keyframe<T> last = keyframes.isEmpty() ? null : keyframes.get(keyframes.size() - 1);
        if (last != null && keyframes.size() > 1 && (last.startValue == null || last.endValue == null)) {
            keyframes.remove(last);
        }
        for (Keyframe<T> keyframe : keyframes) {
            if (keyframe.endValue == null) {
                keyframe.endValue = keyframe.startValue;
            }
        }
        return keyframes;
    }

    private static <T> Keyframe<T> parseKeyframe(JsonReader2 reader, LottieComposition composition, float scale,
            ValueParser<T> parser) {
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        PointF out = null;
        PointF in = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = parser.parse(reader, scale);
                    break;
                case 2:
                    endValue = parser.parse(reader, scale);
                    break;
                case 3:
                    out = JsonUtils.jsonToPoint(reader, 1f);
                    break;
                case 4:
                    in = JsonUtils.jsonToPoint(reader, 1f);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        Interpolator interpolator = LINEAR;
        if (hold) {
            endValue = startValue;
        } else if (out != null && in != null) {
            interpolator = PathInterpolatorCompat.create(Math.max(0f, Math.min(1f, out.x)), out.y,
                    Math.max(0f, Math.min(1f, in.x)), in.y);
        }
        return new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
    }
}
