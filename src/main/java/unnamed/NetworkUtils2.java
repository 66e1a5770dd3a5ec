/*
 * A collector for a Session that offers HTTP helpers and a connectivity check. openHttpConnection
 * sets up a connection, and readBytes drains that connection's response body into a byte array.
 * isNetworkAvailable asks the system ConnectivityManager whether the active network is connected.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class NetworkUtils2 extends BaseCollector {

    public NetworkUtils2(Session session) {
        super(session);
    }

    public static byte[] readBytes(HttpURLConnection connection) throws IOException {
        InputStream is = null;
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            is = connection.getInputStream();
            byte[] bytes = new byte[1024];
            int cnt = 0;
            // Reads in chunks of 1024 bytes until read returns -1 at end of stream; a read of zero
            // bytes would also end the loop.
            while ((cnt = is.read(bytes)) > 0) {
                buffer.write(bytes, 0, cnt);
            }
            return buffer.toByteArray();
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    public final HttpURLConnection openHttpConnection(URL url) throws IOException {
        URLConnection conn = url.openConnection();
        if (!(conn instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        }
        HttpURLConnection http = (HttpURLConnection)conn;
        // setDefaultUseCaches changes the default for connections created later, not only for this
        // one.
        http.setDefaultUseCaches(false);
        // Allows 60 s to connect and 61 s per read; redirects are not followed, so a 3xx response
        // reaches the caller as is.
        http.setConnectTimeout(60000);
        http.setReadTimeout(61000);
        http.setInstanceFollowRedirects(false);
        http.setDoInput(true);
        return http;
    }

    public final boolean isNetworkAvailable() {
        checkInitialized();
        ConnectivityManager cm = (ConnectivityManager)AppHolder.app.getSystemService("connectivity");
        NetworkInfo info = null;
        try {
            info = cm.getActiveNetworkInfo();
        } catch (SecurityException e) {

        }
        return info != null && info.isConnected();
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}
