package unnamed;

/**
 * Hands every call of a WebClient the same event listener.
 */
public final class ListenerFactory {
    public final WebCall.EventListener listener;

    public ListenerFactory(WebCall.EventListener listener) {
        this.listener = listener;
    }
}
