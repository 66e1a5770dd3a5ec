package unnamed;

/**
 * String helpers of the app.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Shows the drawable resId (a shortcut row's tick or cross) in view. */
    public static void loadShortcutIcon(android.content.Context context, int resId, android.widget.ImageView view) {
        view.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, resId));
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Logs message followed by the error's message under tag, as a warning. */
    public static void logWarning(Throwable error, CharSequence message, String tag) {
        android.util.Log.w(tag, String.valueOf(message) + error.getMessage(), error);
    }

    /** Appends value, the closing quote and the next part, as in toString() builders: name='x', next. */
    public static void appendQuoted(StringBuilder builder, String value, char quote, String next) {
        builder.append(value).append(quote).append(next);
    }

    public static String buildMessage(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }

    /** Appends the parts to builder in order and returns the text. */
    public static String joinParts(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** first + second, as in StringUtils.concat("test_", timeStamp). */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The three parts joined, such as concat("01", ":", "05") giving "01:05". */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** text followed by the number in decimal. */
    public static String concatLong(String text, long number) {
        return text + number;
    }

    /** Appends number and end to builder and returns the text, such as (new, 85, "%") giving "85%". */
    public static String buildString(StringBuilder builder, int number, String end) {
        return builder.append(number).append(end).toString();
    }

    /** Gives the animator its duration and returns a new set to play it in. */
    public static android.animation.AnimatorSet setDurationAndCreateSet(android.animation.Animator animator, long duration) {
        animator.setDuration(duration);
        return new android.animation.AnimatorSet();
    }

    /** from + progress / span * delta: progress 0..span moves from `from` by delta. */
    public static float interpolate(float progress, int span, int delta, int from) {
        return progress / span * delta + from;
    }

    /** from - progress / span * delta: progress 0..span moves from `from` back by delta. */
    public static float interpolateReverse(float progress, int span, int delta, int from) {
        return from - progress / span * delta;
    }

    /** from + (progress - start) * delta: one unit of progress after start moves by delta. */
    public static float interpolateFrom(float progress, int start, int delta, int from) {
        return (progress - start) * delta + from;
    }

    /** from + (progress - start) / span * delta: span units of progress after start move by delta. */
    public static float interpolateSpan(float progress, int start, int span, int delta, int from) {
        return (progress - start) / span * delta + from;
    }

    /** A builder holding first then second, such as startBuilder("k1", "+"). */
    public static StringBuilder startBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Appends value, the closing quote and the next field's label, as a toString does. */
    public static void appendField(StringBuilder builder, String value, char quote, String next) {
        builder.append(value).append(quote).append(next);
    }

    /** total - value / divisor * factor, such as (w, 3, 2, w) giving w / 3. */
    public static float scaledOffset(float value, float divisor, float factor, float total) {
        return total - value / divisor * factor;
    }
}
