package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request of WebClient: URL, method, optional form body and tags keyed by type.
 */
public final class WebRequest {
    public final UrlEncoder url;
    public final String method;
    public final FormContent body;
    public final Map<Class<?>, Object> tags;

    WebRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.body = builder.body;
        this.tags = Collections.unmodifiableMap(new LinkedHashMap<>(builder.tags));
    }

    public static final class Builder {
        UrlEncoder url;
        String method = "GET";
        FormContent body;
        /** Empty and read-only until a tag is put, when the caller swaps in a LinkedHashMap. */
        public Map<Class<?>, Object> tags = Collections.emptyMap();

        /** Sets the URL; ws: and wss: become http: and https:. A malformed URL throws IllegalArgumentException. */
        public Builder url(String url) {
            if (url == null) {
                throw new NullPointerException("url == null");
            }
            if (url.regionMatches(true, 0, "ws:", 0, 3)) {
                url = "http:" + url.substring(3);
            } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
                url = "https:" + url.substring(4);
            }
            this.url = new UrlEncoder.Builder().setUrl(null, url).build();
            return this;
        }

        public Builder method(String method, FormContent body) {
            if (method == null) {
                throw new NullPointerException("method == null");
            }
            if (method.length() == 0) {
                throw new IllegalArgumentException("method.length() == 0");
            }
            if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH"))) {
                throw new IllegalArgumentException("method " + method + " must have a request body.");
            }
            if (body != null && (method.equals("GET") || method.equals("HEAD"))) {
                throw new IllegalArgumentException("method " + method + " must not have a request body.");
            }
            this.method = method;
            this.body = body;
            return this;
        }

        public WebRequest build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new WebRequest(this);
        }
    }
}
