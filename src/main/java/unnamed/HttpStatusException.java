package unnamed;

/**
 * A cloud request that ended without HTTP 200; code is the last status, or 502 when no answer came
 * (refused connection, unknown host, timeout).
 */
public class HttpStatusException extends Exception {
    public final int code;

    public HttpStatusException(int code) {
        super("HTTP status " + code);
        this.code = code;
    }
}
