package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The one place where a server URL of the code (cloud scan, sample upload, residual report) can be
 * pointed elsewhere: when the system property "lorlebex.server" holds a base such as
 * "http://127.0.0.1:8080", the URL keeps its path and query and takes that base; otherwise the
 * code's URL is used unchanged.
 */
public final class ServerUrls {
    public static final String PROPERTY = "lorlebex.server";

    private ServerUrls() {
    }

    public static String resolve(String codeUrl) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            return codeUrl;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        try {
            return base + new URL(codeUrl).getFile();
        } catch (MalformedURLException e) {
            return codeUrl;
        }
    }
}
