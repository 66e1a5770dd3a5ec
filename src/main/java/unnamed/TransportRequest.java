/*
 * Immutable holder of one request's context, name, encoder, h70 transformer to bytes and retry
 * policy.
 */
package unnamed;

public final class TransportRequest<T> implements i70<T> {
    public final RequestContext context;
    public final String name;
    public final Encoder encoder;
    public final RetryPolicy retryPolicy;
    public final h70<T, byte[]> transformer;

    /**
     * Stores each argument as given, with no checks.
     */
    public TransportRequest(RequestContext context, String name, Encoder encoder, h70<T, byte[]> transformer, RetryPolicy retryPolicy) {
        this.context = context;
        this.name = name;
        this.encoder = encoder;
        this.transformer = transformer;
        this.retryPolicy = retryPolicy;
    }
}
