package unnamed;

/**
 * Contract for a request with a lifecycle: begin, clear, recycle, and queries for running,
 * complete, cancelled and resource-set state.
 */
public interface Request {
    boolean isComplete();
    boolean isEquivalentTo(Request other);
    void clear();
    boolean isCancelled();
    void begin();
    void recycle();
    boolean isRunning();
    boolean isResourceSet();
}
