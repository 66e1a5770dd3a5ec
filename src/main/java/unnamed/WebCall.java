package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One request sent once through HttpURLConnection. enqueue runs it on the client's executor and
 * reports the status code and body text, or the IOException, to the callback.
 */
public final class WebCall {
    public final WebClient client;
    public final WebRequest request;
    public final boolean forWebSocket;
    public EventListener eventListener = EventListener.NONE;
    private boolean executed;

    public WebCall(WebClient client, WebRequest request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
        this.forWebSocket = forWebSocket;
    }

    public void enqueue(final Callback callback) {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already Executed");
            }
            executed = true;
        }
        eventListener.callStart(this);
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String body;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(request.url.url).openConnection();
                    try {
                        connection.setConnectTimeout(client.connectTimeoutMillis);
                        connection.setReadTimeout(client.readTimeoutMillis);
                        connection.setRequestMethod(request.method);
                        if (request.body != null) {
                            byte[] bytes = request.body.bytes();
                            connection.setDoOutput(true);
                            connection.setRequestProperty("Content-Type", FormContent.CONTENT_TYPE);
                            connection.setFixedLengthStreamingMode(bytes.length);
                            OutputStream out = connection.getOutputStream();
                            try {
                                out.write(bytes);
                            } finally {
                                out.close();
                            }
                        }
                        code = connection.getResponseCode();
                        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                        body = in == null ? "" : readAll(in);
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    eventListener.callFailed(WebCall.this, e);
                    callback.onFailure(WebCall.this, e);
                    return;
                }
                eventListener.callEnd(WebCall.this);
                callback.onResponse(WebCall.this, code, body);
            }
        });
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** Receives the outcome of an enqueued call, on the client's thread. */
    public interface Callback {
        void onFailure(WebCall call, IOException e);

        void onResponse(WebCall call, int code, String body);
    }

    /** Told when a call starts, ends with a response, or fails. */
    public static class EventListener {
        public static final EventListener NONE = new EventListener();

        public void callStart(WebCall call) {
        }

        public void callEnd(WebCall call) {
        }

        public void callFailed(WebCall call, IOException e) {
        }
    }
}
