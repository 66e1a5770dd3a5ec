/*
 * IOException whose message appends the status code; e.g. "Request failed" and 404 give "Request
 * failed, status code: 404".
 */
package unnamed;

import java.io.IOException;

public final class StatusCodeException extends IOException {
    public StatusCodeException(String message, int code, Throwable cause) {
        super(message + ", status code: " + code, cause);
    }
}
