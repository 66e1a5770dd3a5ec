package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An http or https URL, built and extended through its Builder, with the percent-encoding rules the
 * form posts use (canonicalize).
 */
public final class UrlEncoder {
    /** Characters encoded in a query parameter name or value. */
    public static final String QUERY_COMPONENT_ENCODE_SET = " !\"#$&'(),/:;<=>?@[]\\^`{|}~";
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public final String scheme;
    public final String authority;
    public final String encodedPath;
    /** Encoded query names and values, in pairs; null when the URL has no query. */
    public final List<String> encodedQuery;
    public final String encodedFragment;
    /** The whole URL. */
    public final String url;

    UrlEncoder(Builder builder) {
        this.scheme = builder.scheme;
        this.authority = builder.authority;
        this.encodedPath = builder.encodedPath;
        this.encodedQuery = builder.encodedQuery == null ? null : new ArrayList<>(builder.encodedQuery);
        this.encodedFragment = builder.encodedFragment;
        StringBuilder out = new StringBuilder();
        out.append(scheme).append("://").append(authority).append(encodedPath);
        if (encodedQuery != null) {
            out.append('?');
            for (int i = 0; i < encodedQuery.size(); i += 2) {
                if (i > 0) {
                    out.append('&');
                }
                out.append(encodedQuery.get(i));
                String value = encodedQuery.get(i + 1);
                if (value != null) {
                    out.append('=').append(value);
                }
            }
        }
        if (encodedFragment != null) {
            out.append('#').append(encodedFragment);
        }
        this.url = out.toString();
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.scheme = scheme;
        builder.authority = authority;
        builder.encodedPath = encodedPath;
        builder.encodedQuery = encodedQuery == null ? null : new ArrayList<>(encodedQuery);
        builder.encodedFragment = encodedFragment;
        return builder;
    }

    @Override
    public String toString() {
        return url;
    }

    /**
     * Percent-encodes input: control characters, DEL, characters of encodeSet, non-ASCII ones when
     * asciiOnly, '%' unless alreadyEncoded (with strict, only a '%' not starting a valid escape) and
     * '+' when plusIsSpace. A null charset means UTF-8. With alreadyEncoded, tabs and line breaks
     * are dropped.
     */
    public static String canonicalize(String input, String encodeSet, boolean alreadyEncoded, boolean strict,
                                      boolean plusIsSpace, boolean asciiOnly, Charset charset) {
        Charset cs = charset == null ? StandardCharsets.UTF_8 : charset;
        StringBuilder out = null;
        int length = input.length();
        int codePoint;
        for (int i = 0; i < length; i += Character.charCount(codePoint)) {
            codePoint = input.codePointAt(i);
            boolean needsWork = mustEncode(input, i, codePoint, encodeSet, alreadyEncoded, strict, asciiOnly)
                    || (codePoint == '+' && plusIsSpace)
                    || (alreadyEncoded && (codePoint == '\t' || codePoint == '\n' || codePoint == '\f' || codePoint == '\r'));
            if (out == null) {
                if (!needsWork) {
                    continue;
                }
                out = new StringBuilder(length + 16);
                out.append(input, 0, i);
            }
            if (alreadyEncoded && (codePoint == '\t' || codePoint == '\n' || codePoint == '\f' || codePoint == '\r')) {
                continue;
            }
            if (codePoint == '+' && plusIsSpace) {
                out.append(alreadyEncoded ? "+" : "%2B");
            } else if (mustEncode(input, i, codePoint, encodeSet, alreadyEncoded, strict, asciiOnly)) {
                for (byte b : new String(Character.toChars(codePoint)).getBytes(cs)) {
                    out.append('%').append(HEX_DIGITS[(b >> 4) & 0xF]).append(HEX_DIGITS[b & 0xF]);
                }
            } else {
                out.appendCodePoint(codePoint);
            }
        }
        return out == null ? input : out.toString();
    }

    private static boolean mustEncode(String input, int pos, int codePoint, String encodeSet, boolean alreadyEncoded,
                                      boolean strict, boolean asciiOnly) {
        return codePoint < 0x20 || codePoint == 0x7f || (codePoint >= 0x80 && asciiOnly)
                || encodeSet.indexOf(codePoint) != -1
                || (codePoint == '%' && (!alreadyEncoded || (strict && !isPercentEscape(input, pos))));
    }

    private static boolean isPercentEscape(String input, int pos) {
        return pos + 2 < input.length() && input.charAt(pos) == '%'
                && Character.digit(input.charAt(pos + 1), 16) != -1
                && Character.digit(input.charAt(pos + 2), 16) != -1;
    }

    public static final class Builder {
        String scheme;
        String authority;
        String encodedPath = "/";
        List<String> encodedQuery;
        String encodedFragment;

        /**
         * Reads input, resolved against base when base is not null. Anything but an absolute http
         * or https URL with a host throws IllegalArgumentException.
         */
        public Builder setUrl(UrlEncoder base, String input) {
            URI uri;
            try {
                uri = base != null ? new URI(base.url).resolve(input.trim()) : new URI(input.trim());
            } catch (URISyntaxException e) {
                throw new IllegalArgumentException("Invalid URL: " + input, e);
            }
            String parsedScheme = uri.getScheme();
            if (parsedScheme == null || !(parsedScheme.equalsIgnoreCase("http") || parsedScheme.equalsIgnoreCase("https"))) {
                throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + parsedScheme + "'");
            }
            if (uri.getRawAuthority() == null || uri.getHost() == null) {
                throw new IllegalArgumentException("Invalid URL host: " + input);
            }
            scheme = parsedScheme.toLowerCase();
            authority = uri.getRawAuthority();
            String path = uri.getRawPath();
            encodedPath = path == null || path.isEmpty() ? "/" : path;
            String query = uri.getRawQuery();
            encodedQuery = null;
            if (query != null) {
                encodedQuery = new ArrayList<>();
                for (String part : query.split("&", -1)) {
                    int eq = part.indexOf('=');
                    encodedQuery.add(eq == -1 ? part : part.substring(0, eq));
                    encodedQuery.add(eq == -1 ? null : part.substring(eq + 1));
                }
            }
            encodedFragment = uri.getRawFragment();
            return this;
        }

        /** Appends a query parameter; name and value are encoded here. */
        public Builder addParam(String name, String value) {
            if (name == null) {
                throw new NullPointerException("name == null");
            }
            if (encodedQuery == null) {
                encodedQuery = new ArrayList<>();
            }
            encodedQuery.add(canonicalize(name, QUERY_COMPONENT_ENCODE_SET, false, false, true, true, null));
            encodedQuery.add(value == null ? null
                    : canonicalize(value, QUERY_COMPONENT_ENCODE_SET, false, false, true, true, null));
            return this;
        }

        public UrlEncoder build() {
            if (scheme == null) {
                throw new IllegalStateException("scheme == null");
            }
            if (authority == null) {
                throw new IllegalStateException("host == null");
            }
            return new UrlEncoder(this);
        }
    }
}
