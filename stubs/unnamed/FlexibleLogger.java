// Stand-in for FlexibleAdapter's Logger (renamed copies' dependency): holds the log tag.
package unnamed;

public class FlexibleLogger {
    public final String tag;

    public FlexibleLogger(String tag) {
        this.tag = tag;
    }
}
