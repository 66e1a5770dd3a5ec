package unnamed;

/**
 * Unchecked. Existing catch blocks for IllegalStateException also catch it.
 */
public final class ScanStateException extends IllegalStateException {

    public static final int DEFAULT_CODE = 0;

    /**
     * @param detailMessage detail information
     * @param throwable     the cause of this exception
     */
    public ScanStateException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
