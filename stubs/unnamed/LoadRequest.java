// Stand-in for an ads SDK load request (renamed copy's dependency): source, key and options.
package unnamed;

public class LoadRequest {
    public final String source;
    public final String key;
    public final String options;

    public LoadRequest(String source, String key, String options) {
        this.source = source;
        this.key = key;
        this.options = options;
    }
}
