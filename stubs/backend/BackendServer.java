// Stand-in for the app's backend server, which can't be had: a plain HTTP server on 127.0.0.1 that answers each
// request from a data file keyed by the request's path, in the app's envelope {"code","msg","data"}, answers a bare
// success where no file is given, and writes each request (method, path, query, body) to its log;
// a data file named with another extension than .json is served raw (downloads).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Data files: {@code <dataDir>/<request path>.json}, e.g. {@code data/app/launcher/advert.json} answers
 * {@code /app/launcher/advert}. A file that holds a "code" member is sent as it is (the whole envelope); any other
 * content is sent as the envelope's data. A data file named by the path itself, with an extension other than .json
 * (e.g. {@code data/skins/s1.zip} for {@code /skins/s1.zip}, a download), is sent as raw bytes.
 * Run alone: {@code java stubs/backend/BackendServer.java <dataDir> [port]}.
 */
public class BackendServer {

    private final HttpServer server;
    private final File dataDir;
    private final PrintStream log;

    public BackendServer(File dataDir, int port, File logFile) throws IOException {
        this.dataDir = dataDir;
        this.log = logFile == null ? System.out : new PrintStream(new FileOutputStream(logFile, true), true, "UTF-8");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address that the app's base-URL setting is pointed at, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        synchronized (log) {
            log.println(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                    + (body.isEmpty() ? "" : " " + body));
        }
        File raw = new File(dataDir, path.replaceAll("^/+", ""));
        if (dataDir != null && path.matches(".*/[^/]+\\.\\w+") && !path.endsWith(".json") && raw.isFile()) {
            send(exchange, "application/octet-stream", Files.readAllBytes(raw.toPath()));
            return;
        }
        String answer = "{\"code\":\"200\",\"msg\":\"success\",\"data\":null}";
        File file = new File(dataDir, path.replaceAll("^/+", "").replaceAll("/+$", "") + ".json");
        if (dataDir != null && file.isFile()) {
            String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
            answer = content.startsWith("{") && content.contains("\"code\"") && content.contains("\"data\"") ? content
                    : "{\"code\":\"200\",\"msg\":\"success\",\"data\":" + content + "}";
        }
        send(exchange, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        BackendServer s = new BackendServer(dir, port, null).start();
        System.out.println("backend stand-in at " + s.baseUrl() + " serving " + dir.getAbsolutePath());
    }
}
