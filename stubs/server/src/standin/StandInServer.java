/*
 * Stand-in for the outside web services the launcher calls (ScreenScraper, TheGamesDB, IGDB with its
 * Twitch token, SteamGridDB, RetroAchievements and the update release pages). It is one local HTTP
 * proxy: the JVM's proxy settings send every request to it, it answers CONNECT for the services'
 * hosts and terminates TLS with its own certificate (trusted through the JVM's trust store setting),
 * then serves the request from the data files in stubs/server/data. The program's URLs stay as they are.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class StandInServer implements Closeable {

    /** One request as the stand-in sees it. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String method, String host, String path, Map<String, String> query,
                Map<String, String> headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** One answer. */
    public static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, String json) {
            return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Response text(int status, String text) {
            return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Response redirect(String location) {
            return new Response(302, "text/plain; charset=utf-8", new byte[0]).header("Location", location);
        }

        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public static Response notFound() {
            return json(404, "{\"error\":\"not found\"}");
        }
    }

    /** A service answers the requests to its hosts. */
    public interface Service {
        boolean serves(String host);

        Response handle(Request request) throws IOException;
    }

    private final ServerSocket serverSocket;
    private final SSLContext sslContext;
    private final Service[] services;
    private final Thread acceptThread;
    private volatile boolean closed;

    private StandInServer(SSLContext sslContext, Service[] services) throws IOException {
        this.sslContext = sslContext;
        this.services = services;
        this.serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        this.acceptThread = new Thread(this::acceptLoop, "stand-in-server");
        this.acceptThread.setDaemon(true);
        this.acceptThread.start();
    }

    /**
     * Starts the stand-in with the key store made by scripts/prepare (target/stand-in) and the data of
     * stubs/server/data, and points this JVM's HTTP and HTTPS traffic at it.
     */
    public static StandInServer startAndInstall(Path projectDir) throws Exception {
        Path keyStore = projectDir.resolve("target/stand-in/server.p12");
        Path trustStore = projectDir.resolve("target/stand-in/trust.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            ks.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        Path data = projectDir.resolve("stubs/server/data");
        StandInServer server = new StandInServer(ctx, Services.all(data));
        String port = Integer.toString(server.serverSocket.getLocalPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return server;
    }

    static final char[] PASSWORD = "stand-in".toCharArray();

    public int port() {
        return serverSocket.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        closed = true;
        serverSocket.close();
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(() -> serve(socket), "stand-in-connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (closed) {
                    return;
                }
            }
        }
    }

    /**
     * Each connection carries exactly one request and then closes, also inside a CONNECT tunnel,
     * and every answer sends Connection: close, whereas real HTTP/1.1 servers keep a connection
     * open for further requests unless told otherwise.
     */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null) {
                return;
            }
            Map<String, String> headers = readHeaders(in);
            String[] parts = requestLine.split(" ");
            if (parts.length < 3) {
                return;
            }
            if (parts[0].equals("CONNECT")) {
                String host = parts[1].substring(0, parts[1].lastIndexOf(':'));
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                SSLSocket tls = (SSLSocket) sslContext.getSocketFactory().createSocket(s, host, s.getPort(), true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                try (SSLSocket t = tls) {
                    InputStream tin = t.getInputStream();
                    String line = readLine(tin);
                    if (line == null) {
                        return;
                    }
                    String[] p = line.split(" ");
                    answer(p[0], host, p[1], readHeaders(tin), tin, t.getOutputStream());
                }
            } else {
                String target = parts[1];
                String host = headers.getOrDefault("host", "");
                if (target.startsWith("http://")) {
                    String rest = target.substring("http://".length());
                    int slash = rest.indexOf('/');
                    host = slash < 0 ? rest : rest.substring(0, slash);
                    target = slash < 0 ? "/" : rest.substring(slash);
                }
                if (host.contains(":")) {
                    host = host.substring(0, host.indexOf(':'));
                }
                answer(parts[0], host, target, headers, in, s.getOutputStream());
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private void answer(String method, String host, String target, Map<String, String> headers,
                        InputStream in, OutputStream out) throws IOException {
        // The body is read only by Content-Length, so a chunked request body is not decoded here
        // and is left unread, although HTTP/1.1 servers must accept chunked bodies.
        int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
        byte[] body = in.readNBytes(length);
        String path = target;
        Map<String, String> query = new LinkedHashMap<>();
        int q = target.indexOf('?');
        if (q >= 0) {
            path = target.substring(0, q);
            parseForm(target.substring(q + 1), query);
        }
        String type = headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), query);
        }
        Request request = new Request(method, host.toLowerCase(Locale.ROOT), path, query, headers, body);
        Response response = null;
        for (Service service : services) {
            if (service.serves(request.host)) {
                try {
                    response = service.handle(request);
                } catch (RuntimeException e) {
                    response = Response.json(500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
                }
                break;
            }
        }
        if (response == null) {
            response = Response.notFound();
        }
        String head = "HTTP/1.1 " + response.status + " " + reason(response.status) + "\r\n"
                + "Content-Type: " + response.contentType + "\r\n"
                + "Content-Length: " + response.body.length + "\r\n"
                + extraHeaders(response)
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(response.body);
        out.flush();
    }

    /**
     * Only the listed codes get their standard reason phrase. Any other code below 400 says OK and
     * any other from 400 up says Error, where real servers use the standard phrase, such as
     * Internal Server Error for 500.
     */
    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 302: return "Found";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 422: return "Unprocessable Content";
            default: return status < 400 ? "OK" : "Error";
        }
    }

    private static String extraHeaders(Response response) {
        StringBuilder out = new StringBuilder();
        response.headers.forEach((name, value) -> out.append(name).append(": ").append(value).append("\r\n"));
        return out.toString();
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A key given more than once keeps only its last value here, while real servers see
            // every occurrence of a repeated query or form parameter.
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                // A header sent twice keeps only its last value in this stub, although HTTP allows
                // repeated headers and real servers see them all.
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                buf.write(c);
            }
        }
        if (c == -1 && buf.size() == 0) {
            return null;
        }
        return buf.toString(StandardCharsets.UTF_8);
    }
}
