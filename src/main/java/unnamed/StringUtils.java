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
}
