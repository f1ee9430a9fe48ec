/*
 * Stand-in for the app's server (the maker's, which can't be had here): a small HTTP server on 127.0.0.1
 * that answers the routes the app calls, as Retrofit resolves SaniMarkApiEndPoint's paths against the
 * callers' base URLs. State lives in memory, seeded from stubs/seed.json; what the app posts is stored and
 * what it reads is computed from the store. Messages that the real server sends by SMS are printed (and kept).
 * Start: StubServer.start(port) (0 = any free port), then point the app at it with
 * System.setProperty(WebServiceUtil.SERVER_SETTING, server.url()).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StubServer {

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request: path variables, query parameters, headers and the JSON body. */
    public static class Call {
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonElement body;

        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        public <T> T body(Class<T> type) {
            return GSON.fromJson(body, type);
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Call call) {
            if (!this.method.equals(method) || parts.length != path.length) return false;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return false;
            }
            call.path.putAll(vars);
            return true;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final JsonObject store;
    public final Random random = new Random();
    private final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private int lastId = 1000;

    private StubServer(int port) throws IOException {
        store = JsonParser.parseString(new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        Routes.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        System.out.println("Server stand-in at " + server.url());
        return server;
    }

    private static File seedFile() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !new File(dir, "stubs/seed.json").exists()) dir = dir.getParentFile();
        if (dir == null) throw new IllegalStateException("stubs/seed.json not found");
        return new File(dir, "stubs/seed.json");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a route; one added later for the same path (as a test may add) answers in place of the earlier one. */
    public void route(String method, String path, Handler handler) {
        routes.add(0, new Route(method, path, handler));
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    /** The SMS stand-in: prints the message and keeps it. */
    public void sms(String mobile, String text) {
        String line = "SMS to " + mobile + ": " + text;
        System.out.println(line);
        sent.add(line);
    }

    public List<String> smsSent() {
        return new ArrayList<>(sent);
    }

    /** The collection named in the store, made on first use. */
    public synchronized com.google.gson.JsonArray list(String name) {
        if (!store.has(name)) store.add(name, new com.google.gson.JsonArray());
        return store.getAsJsonArray(name);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        String[] path = exchange.getRequestURI().getRawPath().split("/");
        for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i], "UTF-8");
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) call.query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            call.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            call.body = JsonParser.parseReader(reader);
        } catch (RuntimeException emptyBody) {
            call.body = null;
        }
        int status = 404;
        String reply = "{\"message\":\"no such route\"}";
        for (Route route : routes) {
            if (route.matches(exchange.getRequestMethod(), path, call)) {
                try {
                    Object result;
                    synchronized (this) {
                        result = route.handler.handle(call);
                    }
                    status = 200;
                    reply = result instanceof String ? (String) result : GSON.toJson(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    status = 500;
                    reply = "{\"message\":\"" + e + "\"}";
                }
                break;
            }
        }
        if (status == 404) System.out.println("Server stand-in: no route for " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }
}
