// Stand-in for the ads SDK's global singleton (renamed copy's dependency): a store of seen requests and the URI loader.
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();

    public final RequestStore store = new RequestStore();
    public final UriLoader loader = new UriLoader();

    public static class RequestStore {
        private final Set<List<String>> seen = new HashSet<>();

        public synchronized boolean contains(String source, String key, String options) {
            return seen.contains(Arrays.asList(source, key, options));
        }

        public synchronized void add(String source, String key, String options) {
            seen.add(Arrays.asList(source, key, options));
        }
    }
}
