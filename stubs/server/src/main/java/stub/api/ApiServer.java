package stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's HTTP backend: answers the api/*.do paths from an in-memory {@link Store}
 * (parameters in the query string, the user named by the "token" parameter) and serves the files
 * posted to api/upload.do, and the seed's pictures, under /files/.
 */
public class ApiServer {
    private static final Pattern FILE_PART = Pattern.compile("name=\"file\"(?:; filename=\"([^\"]*)\")?");

    private final HttpServer server;
    private final Store store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private ApiServer(HttpServer server) throws IOException {
        this.server = server;
        store = new Store("http://" + server.getAddress().getHostString() + ":" + getPort());
    }

    /** Starts on host:port (port 0 picks a free one). */
    public static ApiServer start(String host, int port) throws IOException {
        ApiServer api = new ApiServer(HttpServer.create(new InetSocketAddress(host, port), 0));
        api.server.createContext("/", api::handle);
        api.server.start();
        return api;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening on http://127.0.0.1:" + api.getPort() + "/ (SMS codes are printed here)");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(exchange, 200, type != null ? type : "application/octet-stream", files.get(path.substring(7)));
                return;
            }
            InputStream picture = path.startsWith("/files/") ? ApiServer.class.getResourceAsStream(path) : null;
            if (picture != null) { // the seed's placeholder pictures
                try (InputStream in = picture) {
                    send(exchange, 200, "image/png", readAll(in));
                }
                return;
            }
            JsonObject reply = null;
            if (path.startsWith("/api/") && path.endsWith(".do")) {
                String name = path.substring(5, path.length() - 3);
                Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
                if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                    params.putAll(query(new String(body, StandardCharsets.UTF_8))); // form fields, as the password forms send
                }
                reply = "upload".equals(name) ? upload(exchange, body) : store.call(name, params);
            }
            if (reply == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Keeps the multipart part named "file" and answers its URL as imgUrl. */
    private JsonObject upload(HttpExchange exchange, byte[] body) {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at >= 0) {
            String boundary = "--" + type.substring(at + 9).split(";")[0].replace("\"", "");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                Matcher m = FILE_PART.matcher(headEnd < 0 ? "" : part.substring(0, headEnd));
                if (!m.find()) continue;
                String fileName = m.group(1) == null ? "" : new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String key = UUID.randomUUID().toString().replace("-", "") + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
                files.put(key, part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + key;
                JsonObject reply = Store.reply(0, "上传成功", new JsonPrimitive(url));
                reply.addProperty("imgUrl", url);
                return reply;
            }
        }
        return Store.reply(Store.FAIL, "没有收到上传的文件", null);
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        exchange.getResponseBody().write(data);
    }
}
