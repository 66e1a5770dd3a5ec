package unnamed;

/**
 * String helpers of the app. Only what compiling needs so far; the issues about its callers complete it.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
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
}
