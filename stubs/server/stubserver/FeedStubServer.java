// Stand-in for the app's backend, a server that can't be had: the feed API (basUrl), the
// dashboard's app check (dashBoard_baseUrl) and the files of "outrss" and "web" pages. It serves
// the data files of stubs/data and computes each answer from the request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * GET /api/pages/{token}    page definition: {"page": the page of pages.json with that token}
 * GET /api/{token}/{n}      the first n items of items/{token}.json: [{"data": item}], each item
 *                           carrying its page's _id in "feedpage"
 * GET /dashboard/app_check.php?app={package}&ver={n}
 *                           {"code": c, "data": {"package", "ver", "force"}} from apps.json
 * GET /{path}               the file public/{path} (RSS and Atom feeds, web pages, media)
 */
public class FeedStubServer {

    /** The port that the app's settings (res/values) name. */
    public static final int PORT = 8765;

    private final HttpServer server;
    private final Path data;

    private FeedStubServer(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static FeedStubServer start(Path data, int port) throws IOException {
        return new FeedStubServer(data, port);
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: FeedStubServer [data folder, default stubs/data] [port, default 8765] */
    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : PORT;
        start(data, port);
        System.out.println("stub server on http://127.0.0.1:" + port + "/ serving " + data.toAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] parts = path.split("/");
            if (path.startsWith("/api/") && parts.length == 4) {
                JsonObject page = page(parts[2].equals("pages") ? parts[3] : parts[2]);
                if (page == null) {
                    send(ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
                } else if (parts[2].equals("pages")) {
                    JsonObject answer = new JsonObject();
                    answer.add("page", page);
                    sendJson(ex, answer);
                } else {
                    sendJson(ex, items(page, Integer.parseInt(parts[3])));
                }
            } else if (path.equals("/dashboard/app_check.php")) {
                sendJson(ex, appCheck(query(ex.getRequestURI().getRawQuery())));
            } else {
                Path file = data.resolve("public").resolve(path.substring(1)).normalize();
                if (!file.startsWith(data.resolve("public").normalize()) || !Files.isRegularFile(file)) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type(file), Files.readAllBytes(file));
                }
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject page(String token) throws IOException {
        for (JsonElement page : read("pages.json").getAsJsonArray()) {
            if (token.equals(page.getAsJsonObject().get("token").getAsString())) {
                return page.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray items(JsonObject page, int n) throws IOException {
        JsonArray answer = new JsonArray();
        String token = page.get("token").getAsString();
        if (!Files.exists(data.resolve("items").resolve(token + ".json"))) {
            return answer;
        }
        for (JsonElement item : read("items/" + token + ".json").getAsJsonArray()) {
            if (answer.size() == n) {
                break;
            }
            JsonObject feed = item.getAsJsonObject().deepCopy();
            feed.addProperty("feedpage", page.get("_id").getAsString());
            JsonObject wrapped = new JsonObject();
            wrapped.add("data", feed);
            answer.add(wrapped);
        }
        return answer;
    }

    /**
     * 404 for an unknown package; 401 for a "blocked" one; 304 for a "stopped" one; 405 for one
     * "movedTo" another package (data.package); 406 when ver is older than the current "ver",
     * with its "force"; else 200.
     */
    private JsonObject appCheck(Map<String, String> query) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject apps = read("apps.json").getAsJsonObject();
        String app = query.get("app");
        if (app == null || !apps.has(app)) {
            answer.addProperty("code", 404);
            return answer;
        }
        JsonObject entry = apps.getAsJsonObject(app);
        int current = entry.get("ver").getAsInt();
        JsonObject result = new JsonObject();
        result.addProperty("package", app);
        result.addProperty("ver", current);
        result.addProperty("force", flag(entry, "force"));
        int code;
        if (flag(entry, "blocked")) {
            code = 401;
        } else if (flag(entry, "stopped")) {
            code = 304;
        } else if (entry.has("movedTo")) {
            code = 405;
            result.addProperty("package", entry.get("movedTo").getAsString());
        } else if (Integer.parseInt(query.getOrDefault("ver", "0")) < current) {
            code = 406;
        } else {
            code = 200;
        }
        answer.addProperty("code", code);
        answer.add("data", result);
        return answer;
    }

    private static boolean flag(JsonObject entry, String key) {
        return entry.has(key) && entry.get(key).getAsBoolean();
    }

    private JsonElement read(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(data.resolve(name), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static String type(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".xml")) return "application/xml; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static void sendJson(HttpExchange ex, JsonElement json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
