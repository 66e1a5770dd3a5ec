package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the cloud servers the antivirus code calls and that can't be had: the cloud scan
 * (CloudScanClient.queryCloudScan, POST /scan), the sample query and upload of TlJobService
 * (GET /missing/{md5}, POST /collect_v2) and the removed-app report of AppRemovedReceiver
 * (POST /residual). A plain HTTP/1.1 server on java.net.ServerSocket, bound to 127.0.0.1; the app
 * reaches it when the system property "lorlebex.server" names it (ServerUrls).
 *
 * It answers from what it holds: a table md5 -> verdict id (vid) handed in by whoever starts it
 * (an md5 it has no verdict for is vid 0, benign), the samples uploaded to it, and the reports it
 * received (kept as sent: it has no private key and decrypts nothing). The API-key check (/verify)
 * is not served: that licence check keeps refusing.
 *
 * Start: java -cp target/classes unnamed.CloudServer PORT [VERDICT_FILE]
 * (PORT 0 takes any free port; VERDICT_FILE has lines "md5 vid", '#' starts a comment), then run
 * the app with -Dlorlebex.server=http://127.0.0.1:PORT.
 */
public class CloudServer {
    private final Map<String, Integer> verdicts = new ConcurrentHashMap<>();
    private final Map<String, byte[]> samples = new ConcurrentHashMap<>();
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private ServerSocket serverSocket;
    private Thread acceptThread;

    public CloudServer(Map<String, Integer> verdicts) {
        for (Map.Entry<String, Integer> entry : verdicts.entrySet()) {
            this.verdicts.put(key(entry.getKey()), entry.getValue());
        }
    }

    /** Binds 127.0.0.1 on port (0: any free port) and serves on a thread of its own; returns the port. */
    public synchronized int start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        final ServerSocket socket = serverSocket;
        acceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!socket.isClosed()) {
                    try {
                        final Socket connection = socket.accept();
                        Thread worker = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(connection);
                            }
                        }, "CloudServer connection");
                        worker.setDaemon(true);
                        worker.start();
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
            }
        }, "CloudServer");
        acceptThread.setDaemon(true);
        acceptThread.start();
        return serverSocket.getLocalPort();
    }

    /** The base the app's "lorlebex.server" property takes, e.g. http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort();
    }

    public synchronized void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
    }

    /** The bytes uploaded for md5, or null while it holds no sample of it. */
    public byte[] sample(String md5) {
        return samples.get(key(md5));
    }

    public void store(String md5, byte[] bytes) {
        samples.put(key(md5), bytes);
    }

    /** The removed-app reports received, each the packageName value as sent (Base64 of RSA). */
    public List<String> reports() {
        return new ArrayList<>(reports);
    }

    private static String key(String md5) {
        return md5.trim().toLowerCase(Locale.US);
    }

    private void serve(Socket connection) {
        try {
            InputStream in = new BufferedInputStream(connection.getInputStream());
            String[] requestLine = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            String line;
            while (!(line = readLine(in)).isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US), line.substring(colon + 1).trim());
                }
            }
            int length = headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0;
            byte[] body = new byte[length];
            int read = 0;
            while (read < length) {
                int n = in.read(body, read, length - read);
                if (n < 0) {
                    throw new IOException("body ends early");
                }
                read += n;
            }
            String method = requestLine[0];
            String path = requestLine.length > 1 ? requestLine[1] : "/";
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            respond(connection.getOutputStream(), handle(method, path, headers, body));
        } catch (Exception e) {
            try {
                respond(connection.getOutputStream(), new String[]{"400", e.toString()});
            } catch (IOException ignored) {
            }
        } finally {
            try {
                connection.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Returns {status, body}. */
    private String[] handle(String method, String path, Map<String, String> headers, byte[] body) throws Exception {
        if ("POST".equals(method) && "/scan".equals(path)) {
            return new String[]{"200", scan(new String(body, StandardCharsets.UTF_8))};
        }
        if ("GET".equals(method) && path.startsWith("/missing/")) {
            boolean held = samples.containsKey(key(path.substring("/missing/".length())));
            return held ? new String[]{"404", "held"} : new String[]{"200", "missing"};
        }
        if ("POST".equals(method) && "/collect_v2".equals(path)) {
            Map<String, byte[]> parts = multipart(headers.get("content-type"), body);
            if (!parts.containsKey("md5") || !parts.containsKey("file")) {
                return new String[]{"400", "md5 and file wanted"};
            }
            store(new String(parts.get("md5"), StandardCharsets.UTF_8), parts.get("file"));
            return new String[]{"200", "stored"};
        }
        if ("POST".equals(method) && "/residual".equals(path)) {
            String packageName = form(new String(body, StandardCharsets.UTF_8)).get("packageName");
            if (packageName == null) {
                return new String[]{"400", "packageName wanted"};
            }
            reports.add(packageName);
            return new String[]{"200", "received"};
        }
        return new String[]{"404", "not served"};
    }

    /** {"pks":[{"md5":...},...]} -> {"pks":[{"md5":<short>,"vid":..,"up":..,"dp":false},...]} */
    @SuppressWarnings("unchecked")
    private String scan(String json) {
        Object pks = ((Map<String, Object>) new JsonReader(json).value()).get("pks");
        StringBuilder out = new StringBuilder("{\"pks\":[");
        int count = 0;
        for (Object pk : (List<Object>) pks) {
            Object md5 = ((Map<String, Object>) pk).get("md5");
            if (!(md5 instanceof String) || !((String) md5).matches("[0-9a-fA-F]{32}")) {
                continue;
            }
            String full = (String) md5;
            Integer vid = verdicts.get(key(full));
            if (count++ > 0) {
                out.append(',');
            }
            out.append("{\"md5\":\"").append(full.substring(0, 3)).append(full.substring(15, 17))
                    .append(full.substring(29, 32)).append("\",\"vid\":").append(vid == null ? 0 : vid)
                    .append(",\"up\":").append(!samples.containsKey(key(full))).append(",\"dp\":false}");
        }
        return out.append("]}").toString();
    }

    /** The parts of a multipart/form-data body by their name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String delimiter = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headStart = start + delimiter.length();
            if (text.startsWith("--", headStart)) {
                break;
            }
            int headEnd = text.indexOf("\r\n\r\n", headStart);
            int next = text.indexOf("\r\n" + delimiter, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = text.substring(headStart, headEnd);
            int name = head.indexOf("name=\"");
            if (name >= 0) {
                String partName = head.substring(name + 6, head.indexOf('"', name + 6));
                parts.put(partName, text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1));
            }
            start = next + 2;
        }
        return parts;
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }

    private static void respond(OutputStream out, String[] response) throws IOException {
        byte[] body = response[1].getBytes(StandardCharsets.UTF_8);
        String status = response[0];
        String reason = "200".equals(status) ? "OK" : "404".equals(status) ? "Not Found" : "Bad Request";
        String head = "HTTP/1.1 " + status + " " + reason + "\r\nContent-Type: "
                + (body.length > 0 && body[0] == '{' ? "application/json" : "text/plain") + "; charset=utf-8\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** Reads a verdict file: lines "md5 vid"; blank lines and text after '#' are skipped. */
    public static Map<String, Integer> readVerdicts(File file) throws IOException {
        Map<String, Integer> table = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int hash = line.indexOf('#');
                String[] fields = (hash >= 0 ? line.substring(0, hash) : line).trim().split("[\\s=,]+");
                if (fields.length == 2) {
                    table.put(fields[0], Integer.parseInt(fields[1]));
                }
            }
        }
        return table;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: CloudServer PORT [VERDICT_FILE]");
            System.exit(2);
        }
        Map<String, Integer> table = args.length > 1 ? readVerdicts(new File(args[1])) : new HashMap<String, Integer>();
        CloudServer server = new CloudServer(table);
        server.start(Integer.parseInt(args[0]));
        System.out.println("CloudServer: " + table.size() + " verdicts, -Dlorlebex.server=" + server.url());
        server.acceptThread.join();
    }

    /** Just enough JSON for the scan request: objects, arrays, strings, numbers, true, false, null. */
    private static final class JsonReader {
        private final String text;
        private int pos;

        JsonReader(String text) {
            this.text = text;
        }

        Object value() {
            skipSpace();
            char c = text.charAt(pos);
            if (c == '{') {
                Map<String, Object> object = new LinkedHashMap<>();
                pos++;
                skipSpace();
                if (text.charAt(pos) == '}') {
                    pos++;
                    return object;
                }
                do {
                    skipSpace();
                    String name = string();
                    skipSpace();
                    expect(':');
                    object.put(name, value());
                    skipSpace();
                } while (text.charAt(pos++) == ',');
                check(text.charAt(pos - 1) == '}');
                return object;
            }
            if (c == '[') {
                List<Object> array = new ArrayList<>();
                pos++;
                skipSpace();
                if (text.charAt(pos) == ']') {
                    pos++;
                    return array;
                }
                do {
                    array.add(value());
                    skipSpace();
                } while (text.charAt(pos++) == ',');
                check(text.charAt(pos - 1) == ']');
                return array;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (text.startsWith(word, pos)) {
                    pos += word.length();
                    return "null".equals(word) ? null : Boolean.valueOf(word);
                }
            }
            int start = pos;
            while (pos < text.length() && "+-.eE0123456789".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            return Double.valueOf(text.substring(start, pos));
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            char c;
            while ((c = text.charAt(pos++)) != '"') {
                if (c == '\\') {
                    c = text.charAt(pos++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16);
                        pos += 4;
                    } else {
                        int escape = "bfnrt".indexOf(c);
                        c = escape >= 0 ? "\b\f\n\r\t".charAt(escape) : c;
                    }
                }
                out.append(c);
            }
            return out.toString();
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private void expect(char c) {
            check(text.charAt(pos++) == c);
        }

        private void check(boolean ok) {
            if (!ok) {
                throw new IllegalArgumentException("bad JSON at " + pos);
            }
        }
    }
}
