// Stand-in for FlexibleAdapter's shared log tag (renamed copies' dependency).
package unnamed;

public final class FlexibleConstants {
    public static String tag;

    private FlexibleConstants() {
    }
}
