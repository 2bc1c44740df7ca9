/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on this machine
 * (the JDK's com.sun.net.httpserver) that answers the app's requests from the JSON data files in
 * stubs/backend/data, filtering and paging them, wrapped in the app.model.Entity envelope
 * {"code":0,"message":"success","result":...}. Files under stubs/backend/files are served at files/.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final int PORT = 18080;
    public static final int PAGE_SIZE = 20;
    private static final Gson GSON = new Gson();

    private final File dir;

    private BackendServer(File dir) {
        this.dir = dir;
    }

    /** Starts the server on PORT once per JVM (the test sandboxes each load this class anew). */
    public static synchronized void ensureStarted() {
        if (System.getProperty("backend.started") != null) return;
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            BackendServer backend = new BackendServer(new File(System.getProperty("backend.dir", "stubs/backend")));
            server.createContext("/", backend::handle);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            System.setProperty("backend.started", "true");
        } catch (java.net.BindException e) {
            // Another process on this machine (an earlier start) is serving the stand-in already.
            System.setProperty("backend.started", "elsewhere");
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in can't listen on " + PORT, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ensureStarted();
        System.out.println("backend stand-in on http://127.0.0.1:" + PORT + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("files/")) {
                File file = new File(dir, path);
                if (!file.isFile() || path.contains("..")) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            JsonElement result;
            switch (path) {
                case "types":
                    result = filter(data("types.json"), "style", query.get("style"));
                    break;
                case "items":
                    result = items(query);
                    break;
                case "banners":
                    result = data("banners.json");
                    break;
                case "ad/holder":
                    result = data("ad_holder.json");
                    break;
                case "ad/config":
                    result = data("ad_config.json");
                    break;
                case "vpn/servers":
                    result = filter(data("servers.json"), "id", query.get("id"));
                    break;
                default:
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 0);
            envelope.addProperty("message", "success");
            envelope.add("result", result);
            send(exchange, 200, "application/json", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Items of one category (every category when isAll is 1) of one style, PAGE_SIZE a page from page 0. */
    private JsonArray items(Map<String, String> query) throws IOException {
        JsonArray all = filter(data("items.json"), "style", query.get("style")).getAsJsonArray();
        if (!"1".equals(query.get("isAll"))) all = filter(all, "typeId", query.get("id")).getAsJsonArray();
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        JsonArray out = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(all.size(), (page + 1) * PAGE_SIZE); i++) out.add(all.get(i));
        return out;
    }

    /** The entries whose field equals value; all of them when no value is asked for. */
    private static JsonElement filter(JsonElement list, String field, String value) {
        if (value == null) return list;
        JsonArray out = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    private JsonElement data(String name) throws IOException {
        String json = new String(Files.readAllBytes(new File(dir, "data/" + name).toPath()), StandardCharsets.UTF_8);
        // Relative file addresses point at this server.
        return JsonParser.parseString(json.replace("\"files/", "\"http://127.0.0.1:" + PORT + "/files/"));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
