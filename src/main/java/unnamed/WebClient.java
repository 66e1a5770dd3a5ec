package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A small HTTP client on HttpURLConnection: timeouts, the thread pool its calls run on and the
 * factory of the event listener each call reports to.
 */
public class WebClient {
    private static final ExecutorService DISPATCHER =
            Executors.newCachedThreadPool(new CountingThreadFactory("WebClient Dispatcher ", new AtomicLong(1L)));

    public ListenerFactory eventListenerFactory = new ListenerFactory(WebCall.EventListener.NONE);
    public int connectTimeoutMillis = 10000;
    public int readTimeoutMillis = 10000;
    public ExecutorService executor = DISPATCHER;
}
