/*
 * Dispatches each loopback request by path. serve counts the hit, maps the Authorization header to
 * a User through byToken, and parses the body as a JSON object only when the content type is
 * missing or JSON and the text starts with a brace. It runs the Route while holding the server's
 * monitor, so handlers and the synchronized accessors touch the shared maps one at a time. A Fail
 * becomes an envelope with its own code under HTTP 200, any other exception gives HTTP 500, and a
 * GET of a stored file path skips routing. /registerOrLogin consumes the code that
 * /getVerificationCode stored and replaces any earlier token.
 */
package com.telvalin.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's back end: a small HTTP server on a free localhost port that keeps its
 * state in memory. Every reply is the envelope {resultCode, message, data}, resultCode 200 meaning
 * success; data is computed from the request and the state. Apart from /getVerificationCode and
 * /registerOrLogin (and the paths an area marks as open), a request needs the header
 * "Authorization: &lt;token&gt;" of a logged-in user, else the answer is HTTP 401.
 * <p>
 * Tests start it in-process; {@link #main} runs it alone.
 */
public class StubServer {
    public static final int OK = 200;
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One path's work: returns the reply's data (anything Gson writes), or throws {@link Fail}. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** A refused request: resultCode and message of the reply. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(400, message);
        }
    }

    /** A logged-in user. Areas keep their own state keyed by {@link #id}. */
    public static class User {
        public final int id;
        public final String phone;
        public String token;
        /** profile fields shown by /getUserInfo and changed by other paths */
        public final JsonObject profile = new JsonObject();

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    /** One request as a route sees it. */
    public static class Call {
        public final String path;
        public final JsonObject body;
        public final byte[] raw;
        public final String contentType;
        public final User user;
        public final StubServer server;

        Call(String path, JsonObject body, byte[] raw, String contentType, User user, StubServer server) {
            this.path = path;
            this.body = body;
            this.raw = raw;
            this.contentType = contentType;
            this.user = user;
            this.server = server;
        }

        public boolean has(String key) {
            return body.has(key) && !body.get(key).isJsonNull();
        }

        public String str(String key) {
            return has(key) ? body.get(key).getAsString() : "";
        }

        public int num(String key) {
            try {
                return has(key) ? body.get(key).getAsInt() : 0;
            } catch (RuntimeException e) {
                return (int) Double.parseDouble(body.get(key).getAsString());
            }
        }

        public long lng(String key) {
            return has(key) ? body.get(key).getAsLong() : 0L;
        }

        public double dbl(String key) {
            return has(key) ? body.get(key).getAsDouble() : 0d;
        }

        /** a required text field */
        public String need(String key) {
            String value = str(key);
            if (value.isEmpty()) {
                throw new Fail(key + "不能为空");
            }
            return value;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<String>> sms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** uploaded files by path, served back as they are by a GET of that path */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    /** how many requests of each path arrived */
    private final Map<String, Integer> hits = new HashMap<>();
    private final FaceService face = new FaceService();
    private HttpServer http;

    public StubServer() {
        route("/getVerificationCode", true, call -> {
            String phone = call.need("phoneNumber");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail("手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            sms.computeIfAbsent(phone, k -> new ArrayList<>()).add(code);
            System.out.println("[stub-server] SMS to " + phone + ": " + code);
            return null;
        });
        route("/registerOrLogin", true, call -> {
            String phone = call.need("phoneNumber");
            String code = codes.get(phone);
            if (code == null || !code.equals(call.str("verificationCode"))) {
                throw new Fail(401, "验证码错误");
            }
            codes.remove(phone);
            User user = findUser(phone);
            if (user == null) {
                user = new User(users.size() + 1, phone);
                users.put(user.id, user);
            }
            if (user.token != null) {
                byToken.remove(user.token);
            }
            user.token = UUID.randomUUID().toString().replace("-", "");
            byToken.put(user.token, user);
            JsonObject data = new JsonObject();
            data.addProperty("userId", user.id);
            data.addProperty("token", user.token);
            return data;
        });
        ApiRoutes.register(this);
        YsRoutes.register(this);
        YgRoutes.register(this);
        YzRoutes.register(this);
    }

    /** A path that needs a logged-in user. */
    public void route(String path, Route route) {
        route(path, false, route);
    }

    public void route(String path, boolean openPath, Route route) {
        routes.put(path, route);
        open.put(path, openPath);
    }

    public synchronized User findUser(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User user(int id) {
        return users.get(id);
    }

    /** the codes "sent" by SMS to a phone number, oldest first */
    public synchronized List<String> sms(String phone) {
        List<String> list = sms.get(phone);
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    /** how many requests of a path arrived so far */
    public synchronized int hits(String path) {
        Integer count = hits.get(path);
        return count == null ? 0 : count;
    }

    /** Reads a data file of stubs/server/data. */
    public static JsonElement data(String name) {
        File file = new File(dataDir(), name);
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private static File dataDir() {
        String dir = System.getProperty("stub.data");
        return new File(dir != null ? dir : "stubs/server/data");
    }

    /** Keeps a file that a GET of its path then serves (the upload path stores what it receives). */
    public synchronized void storeFile(String path, byte[] content, String contentType) {
        files.put(path, content);
        fileTypes.put(path, contentType);
    }

    public synchronized boolean hasFile(String path) {
        return files.containsKey(path);
    }

    public StubServer start() throws IOException {
        return start(0);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        face.attach(http);
        http.start();
        return this;
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod()) && hasFile(exchange.getRequestURI().getPath())) {
            serveFile(exchange);
            return;
        }
        int status = 200;
        String reply;
        try {
            String path = exchange.getRequestURI().getPath();
            synchronized (this) {
                hits.merge(path, 1, Integer::sum);
            }
            byte[] raw = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Route route = routes.get(path);
            if (route == null) {
                status = 404;
                reply = envelope(404, "no such path: " + path, null);
            } else {
                User user;
                synchronized (this) {
                    user = byToken.get(exchange.getRequestHeaders().getFirst("Authorization"));
                }
                if (user == null && !open.get(path)) {
                    status = 401;
                    reply = "";
                } else {
                    JsonObject body = new JsonObject();
                    if (contentType == null || contentType.startsWith("application/json")) {
                        String text = new String(raw, StandardCharsets.UTF_8).trim();
                        if (text.startsWith("{")) {
                            body = JsonParser.parseString(text).getAsJsonObject();
                        }
                    }
                    Object data;
                    synchronized (this) {
                        data = route.handle(new Call(path, body, raw, contentType, user, this));
                    }
                    reply = envelope(OK, "success", data);
                }
            }
        } catch (Fail fail) {
            reply = envelope(fail.code, fail.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = envelope(500, String.valueOf(e), null);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (status == 401) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Token");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] content;
        String type;
        synchronized (this) {
            content = files.get(exchange.getRequestURI().getPath());
            type = fileTypes.get(exchange.getRequestURI().getPath());
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, content.length == 0 ? -1 : content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    private static String envelope(int code, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", code);
        reply.addProperty("message", message);
        reply.add("data", GSON.toJsonTree(data));
        return GSON.toJson(reply);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server alone: {@code StubServer [port]}; prints its URL. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[stub-server] listening on " + server.url());
    }
}
